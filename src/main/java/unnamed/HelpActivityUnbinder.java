/*
 * Binds HelpActivity's toolbar and web view when constructed and nulls them on unbind; a second
 * unbind throws because target is already cleared.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.activity.HelpActivity;

public class HelpActivityUnbinder<T extends HelpActivity> implements Unbinder {
    protected T target;

    public HelpActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWebview = finder.findRequiredViewAsType(source, R.id.webview, "", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        // Only the activity's reference is dropped; the WebView itself is not destroyed here.
        target.mWebview = null;

        this.target = null;
    }
}
