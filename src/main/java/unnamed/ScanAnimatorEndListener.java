/*
 * Animator end listener holding a NewScanActivity; its onAnimationEnd body is empty, so an
 * animation ending triggers nothing here.
 */
package unnamed;

import android.animation.Animator;

import com.ixtalor.cooler.master.activity.NewScanActivity;

public class ScanAnimatorEndListener extends AnimatorEndListenerBase {

    final NewScanActivity activity;

    public ScanAnimatorEndListener(NewScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }
}
