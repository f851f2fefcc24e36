/*
 * Forwards a debounced click on the result screen to openScreenShot, with ButterKnife's
 * DebouncingOnClickListener invoking doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.ResultActivity;

class ScreenshotClickListener extends DebouncingOnClickListener {
  final ResultActivityUnbinder binder;

  final ResultActivity activity;

  ScreenshotClickListener(ResultActivityUnbinder binder, ResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.openScreenShot();
  }
}
