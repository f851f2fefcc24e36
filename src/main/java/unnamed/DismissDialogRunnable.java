/*
 * Dismisses a BaseDialog on the UI thread and does nothing if the dialog was never shown.
 */
package unnamed;

class DismissDialogRunnable implements java.lang.Runnable {
  final BaseDialog dialog;
    DismissDialogRunnable(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
    }
}
