/*
 * Runs the scan screen's background animation when executed, calling the static
 * ScanActivity.runBackgroundAnimation for the stored activity.
 */
package unnamed;

import com.ixtalor.cooler.master.activity.ScanActivity;

public class ScanTaskRunnable implements Runnable {

    final ScanActivity activity;

    public ScanTaskRunnable(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ScanActivity.runBackgroundAnimation(activity);
    }
}
