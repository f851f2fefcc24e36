/*
 * Acts only when an animation ends, calling the static ShortcutActivity.showResultOf with the
 * stored activity; start, cancel and repeat callbacks are empty.
 */
package unnamed;

import android.animation.Animator;

import com.ixtalor.cooler.master.activity.ShortcutActivity;

public class ShortcutAnimationListener implements Animator.AnimatorListener {

    final ShortcutActivity activity;

    public ShortcutAnimationListener(ShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ShortcutActivity.showResultOf(activity);
    }

    /**
     * Left empty because a cancelled Animator still calls onAnimationEnd afterwards, so
     * showResultOf runs on cancel too.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
