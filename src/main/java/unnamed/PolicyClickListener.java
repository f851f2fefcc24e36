/*
 * Forwards a debounced click on the settings screen to its onPolicy handler; doClick is invoked by
 * the ButterKnife base class, not onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.SettingActivity;

class PolicyClickListener extends DebouncingOnClickListener {
  final SettingActivityUnbinder binder;

  final SettingActivity activity;

  PolicyClickListener(SettingActivityUnbinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onPolicy();
  }
}
