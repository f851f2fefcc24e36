/*
 * initViews loads AppPrefs and shows the stored reminder flag, the temperature unit and the app
 * version. Row clicks flip the reminder, open TemperatureDialog, or open the policy screen. The
 * activity itself listens to the dialog's radio group, so a pick is stored and the label refreshes
 * at once.
 */
package com.ixtalor.cooler.master.activity;

import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.service.ReminderService;
import com.ixtalor.cooler.master.view.LTextView;

import unnamed.AppPrefs;
import unnamed.TemperatureDialog;

/**
 * Settings: reminders on or off, the temperature unit, the version and the privacy policy.
 */
public class SettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.sw_reminder) public Switch mSBReminder;
    @BindView(R.id.temperature_unit) public TextView mTextUnit;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.ad_layout) public LinearLayout mAdLayout;
    @BindView(R.id.txt_version) public LTextView mVersion;

    /**
     * Set in initViews, so every click handler relies on initViews having run first.
     */
    private AppPrefs settings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar, getString(R.string.setting_btn));
        settings = AppPrefs.getInstance(this);
        // The switch only mirrors the stored value; clicks on the row change the value.
        mSBReminder.setChecked(settings.isReminder());
        showTemperatureUnit();
        // Reads this app's own package info; the checked NameNotFoundException leaves the version
        // text as the layout set it.
        try {
            mVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showTemperatureUnit() {
        // Unit 1 shows Fahrenheit, and any other stored value shows Celsius.
        mTextUnit.setText(settings.getTemperatureUnit() == 1 ? R.string.fahrenheit : R.string.celsius);
    }

    /**
     * Turning reminders on starts their schedule.
     */
    @OnClick(R.id.layout_reminder)
    public void changeReminder() {
        // The stored value is flipped and saved first, and the switch is then set to match it.
        boolean reminder = !settings.isReminder();
        settings.setReminder(reminder);
        mSBReminder.setChecked(reminder);
        if (reminder) {
            ReminderService.startSchedule(this);
        }
    }

    @OnClick(R.id.layout_temperature_unit)
    public void changeTemperatureUnit() {
        // setCheckedChangeListener returns the dialog, which lets the call chain into showDialog.
        new TemperatureDialog(this).setCheckedChangeListener(this).showDialog(true);
    }

    @OnClick(R.id.layout_policy)
    public void onPolicy() {
        openActivity(PrivacyPolicyActivity.class);
    }

    /**
     * A pick in TemperatureDialog: Fahrenheit stores 1, Celsius 0.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than rd_fahrenheit stores 0.
        settings.setTemperatureUnit(checkedId == R.id.rd_fahrenheit ? 1 : 0);
        showTemperatureUnit();
    }
}
