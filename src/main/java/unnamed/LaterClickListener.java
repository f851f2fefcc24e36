/*
 * Debounced click handler for the update dialog's later text that calls the dialog's later method;
 * the binding field is kept but unused.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.dialog.DialogUpdate;

class LaterClickListener extends DebouncingOnClickListener {
  final DialogUpdateBinding binding;
  final DialogUpdate dialog;
    LaterClickListener(DialogUpdateBinding binding, DialogUpdate dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
  public void doClick(View view) {
      dialog.later();
  }
}
