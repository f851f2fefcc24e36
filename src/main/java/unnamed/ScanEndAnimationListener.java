/*
 * Hands control back to the scan screen once an animation finishes, calling the static
 * ScanActivity.runTransition with the stored activity.
 */
package unnamed;

import android.animation.Animator;

import com.ixtalor.cooler.master.activity.ScanActivity;

public class ScanEndAnimationListener extends AnimatorEndListenerBase {

    final ScanActivity activity;

    public ScanEndAnimationListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ScanActivity.runTransition(activity);
    }
}
