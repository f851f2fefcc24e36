/*
 * Closes the given dialog, then finishes MainActivity, so one tap both removes the dialog and ends
 * the main screen it was shown on.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixtalor.cooler.master.activity.MainActivity;

public class DismissFinishClickListener implements View.OnClickListener {

    final MainActivity activity;
    final AlertDialog dialog;

    public DismissFinishClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
