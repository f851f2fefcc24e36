/*
 * When the animation it listens to ends, opens ResultActivity and then finishes CoolingActivity,
 * so the cooling screen is gone from the back stack afterwards.
 */
package unnamed;

import android.animation.Animator;

import com.ixtalor.cooler.master.activity.CoolingActivity;
import com.ixtalor.cooler.master.activity.ResultActivity;

public class CoolingEndListener extends AnimatorEndListenerBase {

    final CoolingActivity activity;

    public CoolingEndListener(CoolingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.openActivity(ResultActivity.class);
        activity.finish();
    }
}
