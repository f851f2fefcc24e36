/*
 * Debounced handler that MainActivityUnbinder attaches to the settings button; an accepted tap
 * calls MainActivity.onSetting, and unbind removes it again.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.MainActivity;

class SettingClickListener extends DebouncingOnClickListener {
    final MainActivityUnbinder binder;
    final MainActivity activity;

    SettingClickListener(MainActivityUnbinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSetting();
    }
}
