/*
 * Sends a debounced click from this result-screen view to doRate, the same method
 * RateButtonClickListener calls from its own view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.ResultActivity;

class ResultRateClickListener extends DebouncingOnClickListener {
  final ResultActivityUnbinder binder;

  final ResultActivity activity;

  ResultRateClickListener(ResultActivityUnbinder binder, ResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.doRate();
  }
}
