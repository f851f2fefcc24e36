/*
 * Common base for the app's screens. onCreate runs a fixed sequence: an empty prepare step, then
 * initContentView, which sets the layout from getLayoutId, binds annotated views with ButterKnife
 * and fetches the analytics logger, then the initViews hook, then screen-size loading and
 * registration with ActivityLifecycleHelper. Subclasses supply getLayoutId and may override
 * initViews. Screen changes through startActivity, startActivityForResult or finish play this
 * class's transition animations, and the toolbar's up button finishes the screen.
 */
package com.ixtalor.cooler.master.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixtalor.cooler.master.R;

import unnamed.ActivityLifecycleHelper;
import unnamed.AppEventLogger;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Display size in pixels, filled by loadScreenSize near the end of onCreate; null before then.
     */
    protected Point screenSize;

    /**
     * Set during initContentView, so it is null until onCreate has bound the views.
     */
    public AppEventLogger analytics;

    /**
     * Runs first in onCreate and does nothing; it is private, so subclass methods also named
     * prepare are not called from here.
     */
    private void prepare() {

    }

    protected void loadScreenSize() {
        Display display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * Same as openActivity, except that it first copies the entries of data into the intent's
     * extras.
     */
    public void openActivityWithExtras(Class<?> activityClass, Bundle data) {
        Intent i = new Intent(this, activityClass);
        i.putExtras(data);
        startActivity(i);
    }

    protected void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Any exception from setting the layout or from binding is rethrown, so the screen fails with
     * its real cause instead of with unset bound fields later.
     */
    protected void initContentView() {
        try {
            Object object = getLayoutId();
            if (object instanceof Integer) {
                setContentView(((Integer) object).intValue());
            } else {
                try {
                    setContentView((View) object);
                } catch (Exception e) {
                    throw new UnsupportedOperationException("Unsupported: " + object.getClass().getName());
                }
            }
            ButterKnife.bind(this);
            analytics = AppEventLogger.getInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hook called right after the views are bound, so overrides can use bound fields; the default
     * does nothing.
     */
    protected void initViews() {

    }

    /**
     * Makes the toolbar this screen's action bar with up navigation, which onOptionsItemSelected
     * handles. A null title leaves the bar without one.
     */
    protected void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (title == null) {
                actionBar.setDisplayShowTitleEnabled(false);
            } else {
                actionBar.setTitle(title);
            }
        }
    }

    /**
     * Layout resource id for setContentView; initContentView receives it boxed as an Integer.
     */
    protected abstract int getLayoutId();

    /**
     * Plays the closing transition after finishing, so the up button and any subclass that calls
     * finish get it too.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.skin_in, R.anim.skin_out);
    }

    /**
     * The order matters: views must be bound before initViews touches them, and analytics exists
     * only after initContentView.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepare();
        initContentView();
        initViews();
        loadScreenSize();
        ActivityLifecycleHelper.register(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Both launch paths play the same opening transition, so openActivity and
     * openActivityWithExtras get it as well.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.expand_in, R.anim.skin_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.expand_in, R.anim.skin_out);
    }
}
