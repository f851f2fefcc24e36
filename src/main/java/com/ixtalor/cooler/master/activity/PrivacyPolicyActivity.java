/*
 * Loads the page named by the policy_url string into a WebView and puts the title in a separate
 * text view. PrivacyPolicyActivityWebViewClient is handed this activity and watches the page load.
 */
package com.ixtalor.cooler.master.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.view.LoadingView;

import unnamed.PrivacyPolicyWebViewClient;

/**
 * Shows the privacy policy page, with a spinner while it loads.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.toolbar_title) public TextView mToolbarTitle;
    @BindView(R.id.webView) public WebView mWebView;
    @BindView(R.id.loading_view) public LoadingView mLoadingView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initViews() {
        // The toolbar gets a null title because the visible title is the separate mToolbarTitle
        // text view.
        setupToolbar(mToolbar, null);
        mToolbarTitle.setText(R.string.privacy_policy);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is attached before loadUrl so that it sees this load from its very first
        // callback.
        mWebView.setWebViewClient(new PrivacyPolicyWebViewClient(this));
        mWebView.loadUrl(getString(R.string.policy_url));
    }
}
