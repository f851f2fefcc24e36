package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.ScanActivity;

/**
 * Forwards a debounced click on the scan screen to startCooling, so a quick double tap does not
 * trigger it twice in one frame.
 */
class StartCoolingClickListener extends DebouncingOnClickListener {
  final ScanActivityUnbinder binder;

  final ScanActivity activity;

  StartCoolingClickListener(ScanActivityUnbinder binder, ScanActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.startCooling();
  }
}
