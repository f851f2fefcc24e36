/*
 * Forwards a debounced click on the settings screen to changeReminder, with ButterKnife's base
 * class calling doClick and ignoring repeat taps within one frame.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.SettingActivity;

class ReminderClickListener extends DebouncingOnClickListener {
  final SettingActivityUnbinder binder;

  final SettingActivity activity;

  ReminderClickListener(SettingActivityUnbinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.changeReminder();
  }
}
