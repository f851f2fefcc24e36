/*
 * Base for dialogs shown as activities. onCreate removes the title bar, fetches the
 * AppEventLogger, sets the content from getContentView, binds ButterKnife and then measures the
 * display into screenSize for subclasses. Finishing and starting activities use custom transition
 * animations.
 */
package com.ixtalor.cooler.master.dialog;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.ixtalor.cooler.master.R;

import unnamed.AppEventLogger;

public abstract class BaseActivityDialog extends AppCompatActivity {

    protected AppEventLogger analytics;
    protected Point screenSize;

    /**
     * Must return an Integer layout id or a View; any other object fails the cast and is rethrown
     * as UnsupportedOperationException naming the subclass.
     */
    protected abstract Object getContentView();

    private void setupContentView() {
        final Object viewResource = getContentView();
        try {
            if (viewResource instanceof Integer) {
                int layoutId = (int) viewResource;
                setContentView(layoutId);
            } else {
                setContentView((View) viewResource);
            }
        } catch (Exception e) {
            throw new UnsupportedOperationException("Unsupported: " + getClass().getName());
        }

        // Bound after setContentView, so the views that @BindView ids refer to already exist.
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.skin_in, R.anim.skin_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setupContentView, because window features must be set before content is
        // added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // analytics stays null if this throws.
            analytics = AppEventLogger.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupContentView();
        // screenSize is filled only after the content is bound, so subclasses can read it once
        // super.onCreate has returned.
        final Display display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Called right after starting, so these animations replace the default transition.
        overridePendingTransition(R.anim.expand_in, R.anim.skin_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.expand_in, R.anim.skin_out);
    }
}
