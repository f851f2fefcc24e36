/*
 * Base for dialogs that build their content in createView and are shown or dismissed by posting
 * work to the UI thread of their Activity, so the context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public abstract class BaseDialog {

    /**
     * Shared with the show and dismiss runnables; dialog stays null until the first show.
     */
    AlertDialog.Builder builder;
    AlertDialog dialog;
    private Context context;

    public BaseDialog(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        builder.setCancelable(isCancelable());
    }

    public void showDialog(final boolean canceledOnTouchOutside) {
        ((Activity) getContext()).runOnUiThread(new ShowDialogRunnable(this, canceledOnTouchOutside));
    }

    protected boolean isCancelable() {
        return true;
    }

    public void dismissDialog() {
        ((Activity) getContext()).runOnUiThread(new DismissDialogRunnable(this));
    }

    protected abstract View createView();

    public Context getContext() {
        return context;
    }
}
