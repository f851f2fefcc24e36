/*
 * Wraps an inflated loading layout in a RelativeLayout and switches it between two states: a
 * circular spinner while work runs, or a dark grey text message. Each show call makes the whole
 * view visible and hides the other child. hideLoading hides only the container and leaves the
 * children as they were.
 */
package com.ixtalor.cooler.master.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.cooler.master.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import unnamed.ViewFinder;

public class LoadingView extends RelativeLayout {

    private TextView messageView;
    private CircularProgressBar progressBar;

    public LoadingView(Context context) {
        super(context);
        initViews();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated without a parent, then added with MATCH_PARENT params so the content fills this
        // view whatever size its XML root declares.
        View view = inflate(getContext(), R.layout.layout_loading, null);
        messageView = (TextView) ViewFinder.findView(view, R.id.text_nofile);
        progressBar = (CircularProgressBar) ViewFinder.findView(view, R.id.progres_loading);

        ViewGroup.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        messageView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    public void showMessage(String message) {
        setVisibility(VISIBLE);
        messageView.setVisibility(VISIBLE);
        messageView.setText(message);
        // The colour is set again on every call, overriding whatever the layout set.
        messageView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreyDark));
        progressBar.setVisibility(GONE);
    }

    public void hideLoading() {
        setVisibility(GONE);
    }

}
