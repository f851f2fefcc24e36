/*
 * Debounced click handler that forwards taps on the shortcut result layout to the activity's
 * ignore method; the stored binding reference is never read.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.ShortcutActivity;

class IgnoreClickListener extends DebouncingOnClickListener {
  final ShortcutActivityBinding binding;
  final ShortcutActivity activity;
    IgnoreClickListener(ShortcutActivityBinding binding, ShortcutActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
  public void doClick(View view) {
      activity.ignore();
  }
}
