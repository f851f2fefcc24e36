/*
 * Forwards a click on the help view to the result screen's learnMore; the base class debounces
 * clicks, and TextLearnMoreClickListener triggers the same action from another view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.ResultActivity;

class HelpLearnMoreClickListener extends DebouncingOnClickListener {
  final ResultActivityUnbinder binder;

  final ResultActivity activity;

  HelpLearnMoreClickListener(ResultActivityUnbinder binder, ResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.learnMore();
  }
}
