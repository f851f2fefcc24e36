/*
 * Debounced click handler for the update dialog's update button that calls the dialog's update
 * method; the binding it is given is only stored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.dialog.DialogUpdate;

class UpdateClickListener extends DebouncingOnClickListener {
  final DialogUpdateBinding binding;
  final DialogUpdate dialog;
    UpdateClickListener(DialogUpdateBinding binding, DialogUpdate dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
  public void doClick(View view) {
      dialog.update();
  }
}
