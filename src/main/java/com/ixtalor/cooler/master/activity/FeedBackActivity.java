/*
 * Collects feedback text and hands it to a mail app. The send button builds a mailto intent with
 * the app name as the subject and the typed text as the body, then closes this screen.
 */
package com.ixtalor.cooler.master.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalor.cooler.master.R;

/**
 * Sends the typed feedback by e-mail.
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.edt_content) public EditText mEdtContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar, getString(R.string.feedback_title));
    }

    @OnClick(R.id.btn_send_feedback)
    public void sendFeedback() {
        // The address comes from resources; ACTION_SENDTO with a mailto URI goes only to apps that
        // handle that scheme.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, mEdtContent.getText().toString());
        startActivity(intent);
        // finish runs straight after handing off, so coming back from the mail app does not show
        // this screen again.
        finish();
    }
}
