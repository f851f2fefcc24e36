/*
 * Debounced handler that FeedBackActivityUnbinder puts on the send feedback button; each accepted
 * tap calls FeedBackActivity.sendFeedback, and the base class filters rapid repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.FeedBackActivity;

class SendFeedbackClickListener extends DebouncingOnClickListener {
    final FeedBackActivityUnbinder binder;
    final FeedBackActivity activity;

    SendFeedbackClickListener(FeedBackActivityUnbinder binder, FeedBackActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sendFeedback();
    }
}
