/*
 * Runnable that calls NewScanActivity.startScanAnimation for the stored activity when run.
 */
package unnamed;

import com.ixtalor.cooler.master.activity.NewScanActivity;

public class NewScanRunnable implements Runnable {

    final NewScanActivity activity;

    public NewScanRunnable(NewScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NewScanActivity.startScanAnimation(activity);
    }
}
