/*
 * Forwards a debounced click to the result screen's openPdf, keeping the screen and its unbinder
 * so the click is tied to that bound instance.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.ResultActivity;

class PdfClickListener extends DebouncingOnClickListener {
  final ResultActivityUnbinder binder;

  final ResultActivity activity;

  PdfClickListener(ResultActivityUnbinder binder, ResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.openPdf();
  }
}
