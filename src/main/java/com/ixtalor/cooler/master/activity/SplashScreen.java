/*
 * Start screen. When the usage count is zero it broadcasts a launcher request to install a
 * "Cooldown" home shortcut that opens ShortcutActivity. If the policy was accepted before,
 * OpenMainRunnable is posted to run 1.5 s later; otherwise the policy view is shown, and the start
 * button opens MainActivity only while policyAccepted, which follows the checkbox through
 * onCheckedChanged, is true. Accepting stores the flag, so later launches take the delayed path.
 */
package com.ixtalor.cooler.master.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalor.cooler.master.R;

import unnamed.AppPrefs;
import unnamed.OpenMainRunnable;

public class SplashScreen extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_policy) public TextView mTvPolicy;
    @BindView(R.id.check_user) public CheckBox mCheckUser;
    @BindView(R.id.view_policy) public View mView;

    private AppPrefs settings;
    /**
     * Starts true whatever the checkbox shows, so the start button proceeds until the box is first
     * changed; after that it follows the box's state.
     */
    private boolean policyAccepted = true;

    private Intent createShortcutIntent(String name, Intent intent) {
        Intent shortcutIntent = new Intent();
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_floattingbutton));
        // Asks the launcher not to add the shortcut again if one with this name and intent already
        // exists.
        shortcutIntent.putExtra("duplicate", false);
        shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        return shortcutIntent;
    }

    private void prepare() {
        int openTime = AppPrefs.getInstance(this).getNumberUsing();
        // A non-zero usage count sends no shortcut request.
        if (openTime == 0) {
            sendBroadcast(createShortcutIntent("Cooldown", createShortcutTargetIntent()));
        }
    }

    private Intent createShortcutTargetIntent() {
        Intent shortcutTargetIntent = new Intent(Intent.ACTION_VIEW);
        // Targets ShortcutActivity by explicit class name and adds no extras, so launches from
        // this icon skip the notification branch in ShortcutActivity.onCreate.
        shortcutTargetIntent.setClassName(this, ShortcutActivity.class.getName());
        return shortcutTargetIntent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = AppPrefs.getInstance(this);

        prepare();

        if (settings.isStartPolicy()) {
            Handler handler = new Handler();
            handler.postDelayed(new OpenMainRunnable(this), 1500);
        } else {
            mView.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the policy view stays hidden.
        mCheckUser.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.tv_policy)
    public void onPolicy() {
        openActivity(PrivacyPolicyActivity.class);
    }

    @OnClick(R.id.bt_start)
    public void onStartBt() {
        if(policyAccepted) {
            // Saved before leaving, so the next launch skips the policy view and opens the main
            // screen after the delay.
            settings.setStartPolicy(true);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            showToast(getString(R.string.toast_start));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.policyAccepted = isChecked;
    }
}
