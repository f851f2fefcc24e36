/*
 * Debounced click handler that calls the gift dialog's out method when its root layout is tapped;
 * the binding it receives is only stored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.dialog.HomeGiftDialog;

class OutClickListener extends DebouncingOnClickListener {
  final HomeGiftDialogBinding binding;
  final HomeGiftDialog dialog;
    OutClickListener(HomeGiftDialogBinding binding, HomeGiftDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
  public void doClick(View view) {
      dialog.out();
  }
}
