/*
 * When run, shrinks the shortcut screen's blade and engine views from full size to zero on both
 * axes over 500 ms, with all four animators played together.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.ixtalor.cooler.master.activity.ShortcutActivity;

public class ShortcutAnimationRunnable implements Runnable {

    final ShortcutActivity activity;

    public ShortcutAnimationRunnable(ShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ObjectAnimator bladeScaleXAnimator = ObjectAnimator.ofFloat(activity.mBlade, View.SCALE_X, 1F, 0F).setDuration(500L);
        // Only the blade's X animator gets the end listener; all four start together with the same
        // 500 ms duration, so its end marks the end of the whole shrink and the result is shown
        // once.
        bladeScaleXAnimator.addListener(ShortcutActivity.getAnimatorListener(activity));
        ObjectAnimator bladeScaleYAnimator = ObjectAnimator.ofFloat(activity.mBlade, View.SCALE_Y, 1F, 0F).setDuration(500L);
        ObjectAnimator enginScaleXAnimator = ObjectAnimator.ofFloat(activity.mEngin, View.SCALE_X, 1F, 0F).setDuration(500L);
        ObjectAnimator enginScaleYAnimator = ObjectAnimator.ofFloat(activity.mEngin, View.SCALE_Y, 1F, 0F).setDuration(500L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(bladeScaleXAnimator, bladeScaleYAnimator, enginScaleXAnimator, enginScaleYAnimator);
        animatorSet.start();
    }
}
