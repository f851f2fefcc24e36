package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.SettingActivity;

/**
 * Forwards a debounced click on the settings screen to changeTemperatureUnit; doClick is the hook
 * ButterKnife's DebouncingOnClickListener calls after filtering repeats.
 */
class TemperatureUnitClickListener extends DebouncingOnClickListener {
  final SettingActivityUnbinder binder;

  final SettingActivity activity;

  TemperatureUnitClickListener(SettingActivityUnbinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.changeTemperatureUnit();
  }
}
