/*
 * When run, fades the scan screen's process list out over 100 ms; ScanToCoolingAnimationListener
 * then opens the cooling screen when that fade ends.
 */
package unnamed;

import com.ixtalor.cooler.master.activity.ScanActivity;

public class ScanFadeRunnable implements Runnable {

    final ScanActivity activity;

    public ScanFadeRunnable(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewFadeHelper.fadeOut(activity, activity.mListProcess, 100L, new ScanToCoolingAnimationListener(this));
    }
}
