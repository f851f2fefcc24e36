package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.SettingActivity;

/**
 * Forwards a debounced tap on the policy row to the activity's onPolicy method.
 */
class PolicyClickListener extends DebouncingOnClickListener {
  final SettingActivityBinder binder;

  final SettingActivity activity;

  PolicyClickListener(SettingActivityBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onPolicy();
  }
}
