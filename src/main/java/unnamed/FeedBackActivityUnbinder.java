/*
 * Binds FeedBackActivity's toolbar and text field and wires the send button to sendFeedback
 * through a debounced listener. unbind reverses this: it clears both fields, detaches the button's
 * listener and drops its own references, and throws if called twice.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.activity.FeedBackActivity;

public class FeedBackActivityUnbinder<T extends FeedBackActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener, since the activity has no field for this
     * button.
     */
    private View sendFeedbackButton;

    public FeedBackActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEdtContent = finder.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);

        // Looked up only to attach the click handler; the activity never receives this view.
        sendFeedbackButton = finder.findRequiredView(source, R.id.btn_send_feedback, "method 'sendFeedback'");

        sendFeedbackButton.setOnClickListener(new SendFeedbackClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mEdtContent = null;

        sendFeedbackButton.setOnClickListener(null);
        sendFeedbackButton = null;

        this.target = null;
    }
}
