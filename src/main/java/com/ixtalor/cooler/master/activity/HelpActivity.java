/*
 * Help screen: a toolbar with the help title and up navigation, and a WebView that shows a bundled
 * HTML page in the device language when the assets contain one, or the English page otherwise.
 */
package com.ixtalor.cooler.master.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixtalor.cooler.master.R;

import java.io.InputStream;
import java.util.Locale;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.webview)
    public WebView mWebview;

    /**
     * Called by BaseActivity after binding, so mToolbar is already set.
     */
    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.help_title));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With its own WebViewClient set, the WebView loads followed links itself instead of
        // handing them to a browser.
        mWebview.setWebViewClient(new WebViewClient());
        // Wide viewport plus overview mode fit the page to the screen width; pinch zoom stays on
        // while the on-screen zoom buttons are hidden.
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setSupportZoom(true);
        mWebview.getSettings().setBuiltInZoomControls(true);
        mWebview.getSettings().setDisplayZoomControls(false);

        // For a device language of fr, the page web_fr.html is used when that asset exists.
        String defaultAsset = "file:///android_asset/web_en.html";
        try {
            // open throws when the asset is missing, and the catch then leaves the English default
            // in place. The stream is only a probe and is closed again.
            InputStream page = getAssets().open("web_" + Locale.getDefault().getLanguage() + ".html");
            if (page != null) {
                page.close();
                defaultAsset = "file:///android_asset/web_" + Locale.getDefault().getLanguage() + ".html";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWebview.loadUrl(defaultAsset);
    }

    /**
     * The up button finishes the screen, which plays BaseActivity's closing transition.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
