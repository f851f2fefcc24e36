/*
 * Handles the confirm button of a main-screen dialog: it closes the dialog, stores in AppPrefs
 * that permission was requested, and only then starts the activity's init.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixtalor.cooler.master.activity.MainActivity;

public class ConfirmDialogClickListener implements View.OnClickListener {

    final MainActivity activity;
    final AlertDialog dialog;

    public ConfirmDialogClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AppPrefs.getInstance(activity).setRequestPermission(true);
        MainActivity.startInit(activity);
    }
}
