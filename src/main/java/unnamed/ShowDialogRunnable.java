/*
 * Shows a BaseDialog on the UI thread, creating the AlertDialog on first use and reusing it after
 * that.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

class ShowDialogRunnable implements Runnable {
  final BaseDialog dialog;
  final boolean canceledOnTouchOutside;
    ShowDialogRunnable(BaseDialog dialog, boolean canceledOnTouchOutside) {
        this.dialog = dialog;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void run() {
        dialog.builder.setView(dialog.createView());
        if (dialog.dialog == null) {
            dialog.dialog = dialog.builder.create();
            dialog.dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.dialog.setCancelable(dialog.isCancelable());
        }
        // The transparent window background is set on every show, so only the inflated view's own
        // background is drawn.
        dialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.dialog.show();
    }
}
