/*
 * After the closing animation ends, opens ResultActivity with an extras bundle and finishes the
 * scan screen so it leaves the back stack.
 */
package unnamed;

import android.animation.Animator;
import android.os.Bundle;

import com.ixtalor.cooler.master.activity.ResultActivity;
import com.ixtalor.cooler.master.activity.ScanActivity;

public class ScanToResultAnimationListener extends AnimatorEndListenerBase {

    final ScanActivity activity;

    public ScanToResultAnimationListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Bundle bundle = new Bundle();
        // The result screen gets this flag as true under the key is_cooled; a reader of these
        // extras must use the identical key string.
        bundle.putBoolean("is_cooled", true);
        activity.openActivityWithExtras(ResultActivity.class, bundle);
        activity.finish();
    }
}
