/*
 * Binds PrivacyPolicyActivity's toolbar, title, web view and loading view when constructed, then
 * nulls them all on unbind; a second unbind throws IllegalStateException.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.activity.PrivacyPolicyActivity;
import com.ixtalor.cooler.master.view.LoadingView;

public class PrivacyPolicyActivityUnbinder<T extends PrivacyPolicyActivity> implements Unbinder {
    protected T target;

    public PrivacyPolicyActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mWebView = finder.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        // PrivacyPolicyWebViewClient reads mLoadingView and mWebView, so callbacks arriving after
        // unbind see null here; its page start and finish callbacks skip the loading view in that
        // case.
        target.mLoadingView = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mWebView = null;
        target.mLoadingView = null;

        this.target = null;
    }
}
