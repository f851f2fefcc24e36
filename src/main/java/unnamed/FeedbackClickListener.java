/*
 * Forwards a click on the bound view to the result screen's sendFeedBack; ButterKnife's
 * DebouncingOnClickListener calls doClick and drops rapid repeat clicks in the same frame.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.ResultActivity;

class FeedbackClickListener extends DebouncingOnClickListener {
  final ResultActivityUnbinder binder;

  final ResultActivity activity;

  FeedbackClickListener(ResultActivityUnbinder binder, ResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.sendFeedBack();
  }
}
