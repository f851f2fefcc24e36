/*
 * Debounced handler that MainActivityUnbinder puts on the main screen's scan button; an accepted
 * tap calls the activity's cooler method.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.MainActivity;

class ScanClickListener extends DebouncingOnClickListener {
    final MainActivityUnbinder binder;
    final MainActivity activity;

    ScanClickListener(MainActivityUnbinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.cooler();
    }
}
