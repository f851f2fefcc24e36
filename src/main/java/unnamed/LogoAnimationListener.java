/*
 * When the preceding animation ends, pops the scan screen's logo into view: over 500 ms it fades
 * from transparent to opaque while each axis scales from 0 up to 1.5 and back to 1, an overshoot
 * effect.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.ixtalor.cooler.master.activity.ScanActivity;

public class LogoAnimationListener extends AnimatorEndListenerBase {

    final ScanActivity activity;

    public LogoAnimationListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(activity.mLogo, View.ALPHA, 0F, 1F).setDuration(500L);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(activity.mLogo, View.SCALE_X, 0F, 1.5F, 1F).setDuration(500L);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(activity.mLogo, View.SCALE_Y, 0F, 1.5F, 1F).setDuration(500L);
        AnimatorSet animatorSet = new AnimatorSet();
        // The three animators share one duration and run in parallel, so the fade and the
        // overshoot finish at the same moment.
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.start();
    }
}
