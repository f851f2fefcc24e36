/*
 * Links the privacy policy WebView's page events to the activity's loading view: a page start
 * shows it, a finish hides it, and a failed load hides the web view and shows a no-internet
 * message instead. SSL errors are let through only when the app is debuggable; otherwise, or when
 * the package info cannot be read, the default handling applies.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.activity.PrivacyPolicyActivity;

public class PrivacyPolicyWebViewClient extends WebViewClient {

    final PrivacyPolicyActivity activity;

    public PrivacyPolicyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The check lets a late page callback run after the unbinder has cleared the field.
        if (activity.mLoadingView != null) {
            activity.mLoadingView.hideLoading();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (activity.mLoadingView != null) {
            activity.mLoadingView.showLoading();
        }
    }

    /**
     * This older form gets no request, so it has no frame check and shows the message for every
     * error it receives.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.mLoadingView.showMessage(activity.getString(R.string.text_no_internet));
        activity.mWebView.setVisibility(View.GONE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only the page itself failing takes the message; a failed image or script leaves it.
        if (request.isForMainFrame()) {
            activity.mWebView.setVisibility(View.GONE);
            activity.mLoadingView.showMessage(activity.getString(R.string.text_no_internet));
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // GET_META_DATA is requested, but only the flags are read.
            ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            //Check for debug flag, only accept SSL errors if debugging
            if ((applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                handler.proceed();
            } else {
                // The default WebViewClient handling cancels the load, so the page is not shown.
                super.onReceivedSslError(view, handler, error);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, SSL errors are handled as in a
            // non-debuggable build.
            super.onReceivedSslError(view, handler, error);
        }
    }
}
