/*
 * Completes the move from scanning to cooling once the list fade ends: opens CoolingActivity,
 * applies slide-up and fade-out transitions, and finishes the scan screen so Back skips it.
 */
package unnamed;

import android.view.animation.Animation;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.activity.CoolingActivity;

class ScanToCoolingAnimationListener extends AnimationListenerAdapter {

  final ScanFadeRunnable runnable;

  ScanToCoolingAnimationListener(ScanFadeRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    runnable.activity.openActivity(CoolingActivity.class);
    runnable.activity.overridePendingTransition(R.anim.slide_up, R.anim.fade_out);
    runnable.activity.finish();
  }
}
