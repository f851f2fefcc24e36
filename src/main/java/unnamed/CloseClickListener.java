/*
 * Debounced click handler that forwards a tap on the shortcut screen's close button to the
 * activity's close method; the binding reference is only held, never read.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.ShortcutActivity;

class CloseClickListener extends DebouncingOnClickListener {
  final ShortcutActivityBinding binding;
  final ShortcutActivity activity;
    CloseClickListener(ShortcutActivityBinding binding, ShortcutActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
  public void doClick(View view) {
      activity.close();
  }
}
