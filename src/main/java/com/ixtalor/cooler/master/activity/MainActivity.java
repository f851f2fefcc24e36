/*
 * Home screen showing device temperature, RAM and CPU usage. After BaseActivity binds the views,
 * onCreate starts the reminder schedule when enabled and calls checkPermission, which either shows
 * one of two permission dialogs or runs prepare. prepare registers this activity as the CPU status
 * listener of the real-time curve view and starts loading a native ad. Each onCpuStatusChanged
 * call turns the reported value into digit images, in Celsius or Fahrenheit as set in AppPrefs,
 * and then refreshes both usage bars. Clickable views log an analytics event and open another
 * screen.
 */
package com.ixtalor.cooler.master.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.ads.NativeAd;
import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.dialog.HomeGiftDialog;
import com.ixtalor.cooler.master.service.ReminderService;
import com.ixtalor.cooler.master.view.RealTimeCurveView;

import java.text.DecimalFormat;

import unnamed.AppPrefs;
import unnamed.ConfirmDialogClickListener;
import unnamed.CpuStatusChangeListener;
import unnamed.CurveDataSource;
import unnamed.DismissFinishClickListener;
import unnamed.ExitDialogClickListener;
import unnamed.LinkOpener;
import unnamed.MainActivityClickListener;
import unnamed.MainAdListener;

public class MainActivity extends BaseActivity implements CpuStatusChangeListener {

    /**
     * The pattern "#.#" keeps at most one decimal and drops a zero fraction, so 40.0 formats as
     * 40. The separator follows the default locale, which is why the digit code checks for a comma
     * as well as a dot.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.#");

    @BindView(R.id.arc_progress_ram)
    public ProgressBar mProgressRAM;

    @BindView(R.id.arc_progress_cpu)
    public ProgressBar mProgressCPU;

    @BindView(R.id.real_time)
    public RealTimeCurveView realTimeCurveView;

    @BindView(R.id.text_ram_percent)
    public TextView mTextRam;

    @BindView(R.id.text_cpu_percent)
    public TextView mTextCPU;

    @BindView(R.id.hundredImage)
    public ImageView hundredImage;

    @BindView(R.id.tenImage)
    public ImageView tenImage;

    @BindView(R.id.oneImage)
    public ImageView oneImage;

    @BindView(R.id.floatImage)
    public ImageView floatImage;

    @BindView(R.id.tempImage)
    public ImageView unitImage;

    @BindView(R.id.layout_native_ad)
    public View mLayoutAd;

    @BindView(R.id.native_ad_icon)
    public ImageView mNativeIcon;

    private Handler handler;
    private AppPrefs appSettings;

    /**
     * Digit images indexed by the digit they show, 0 to 9.
     */
    private final int[] tempImageIds = {
            R.drawable.temp_0, R.drawable.temp_1, R.drawable.temp_2, R.drawable.temp_3,
            R.drawable.temp_4, R.drawable.temp_5, R.drawable.temp_6, R.drawable.temp_7,
            R.drawable.temp_8, R.drawable.temp_9
    };

    /**
     * Falls back to the 0 image for anything outside 0 to 9 rather than indexing out of range.
     */
    private int getTempDigitRes(int digit) {
        if (digit < 0 || digit > 9) {
            return tempImageIds[0];
        }

        return tempImageIds[digit];
    }

    /**
     * Lets code outside the class run the private prepare.
     */
    public static void startInit(MainActivity mainActivity) {
        mainActivity.prepare();
    }

    /**
     * Input is clamped to 10..99 so that two integer digits and one decimal always fit, with the
     * hundreds image hidden. For 36.7 the text splits into 36 and 7; 36 / 10 = 3.6 gives tens 3
     * and ones 6, and the decimal digit is 7.
     */
    private void showCelsius(double initValue) {
        double value = initValue;

        if (initValue > 99) {
            value = 99;
        } else if (initValue < 10) {
            value = 10;
        }

        // These defaults stay in place if formatting or parsing throws.
        int tenTemp = 3;
        int oneTemp = 0;
        int floatTemp = 0;

        try {
            String tempStr = decimalFormat.format(value);
            String[] parts;

            // A value with no fraction, such as 40, gives a single part, so the decimal digit
            // stays 0.
            if (tempStr.indexOf(",") > 0) {
                parts = tempStr.split("\\,");
            } else {
                parts = tempStr.split("\\.");
            }

            double t = Double.valueOf(parts[0]) / 10;
            tenTemp = (int) t;

            String tenStr = decimalFormat.format(t);

            // The decimal part of the integer part divided by ten is the ones digit
            String[] tenParts;

            if (tenStr.indexOf(",") > 0) {
                tenParts = tenStr.split("\\,");
            } else {
                tenParts = tenStr.split("\\.");
            }

            // A whole tens value, as 40 giving 4, leaves a single part and the ones digit 0.
            if (tenParts.length == 2) {
                oneTemp = Integer.valueOf(tenParts[1]);
            }

            if (parts.length == 2) {
                floatTemp = Integer.valueOf(parts[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        unitImage.setImageResource(R.drawable.ic_temp_celsius);
        hundredImage.setVisibility(View.GONE);
        tenImage.setImageResource(getTempDigitRes(tenTemp));
        oneImage.setImageResource(getTempDigitRes(oneTemp));

        floatImage.setImageResource(getTempDigitRes(floatTemp));
    }

    /**
     * Takes a Celsius value and clamps it to 10..99 before converting, so the shown range is 50.0
     * to 210.2 °F; the result is split into digits as in showCelsius, plus a hundreds digit when
     * needed.
     */
    private void showFahrenheit(double value) {
        if (value > 99) {
            value = 99;
        } else if (value < 10) {
            value = 10;
        }

        // Fallback digits used if formatting or parsing throws.
        int tenTemp = 9;
        int oneTemp = 0;
        int floatTemp = 0;
        int hundredTemp = 0;

        // Rounded to the one decimal shown, so that 99.95 and up count as 100.
        double fValue = Math.round((1.8 * value + 32) * 10) / 10.0;

        // From 100 on, the hundreds digit shows the whole hundreds and the remaining digits come
        // from the remainder. For example, 40 °C is 104, shown as 1, 0, 4, and 95 °C is 203, shown
        // as 2, 0, 3. hundredTemp is only ever 0, 1 or 2.
        if (fValue >= 100) {
            hundredTemp = (int) (fValue / 100);
            fValue = fValue - hundredTemp * 100;
        }

        try {
            String tempStr = decimalFormat.format(fValue);
            String[] parts;

            if (tempStr.indexOf(",") > 0) {
                parts = tempStr.split("\\,");
            } else {
                parts = tempStr.split("\\.");
            }

            // Once the hundreds are removed, fValue is below 100, so the same split applies: 104
            // leaves 4, whose tens value 0.4 gives tens 0 and ones 4.
            double t = Double.valueOf(parts[0]) / 10;
            tenTemp = (int) t;

            String tenStr = decimalFormat.format(t);

            // The decimal part of the integer part divided by ten is the ones digit
            String[] tenParts;

            if (tenStr.indexOf(",") > 0) {
                tenParts = tenStr.split("\\,");
            } else {
                tenParts = tenStr.split("\\.");
            }

            if (tenParts.length == 2) {
                oneTemp = Integer.valueOf(tenParts[1]);
            }

            if (parts.length == 2) {
                floatTemp = Integer.valueOf(parts[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The hundreds image is hidden below 100 °F and shown otherwise.
        if (hundredTemp == 0) {
            hundredImage.setVisibility(View.GONE);
        } else {
            hundredImage.setVisibility(View.VISIBLE);
            hundredImage.setImageResource(getTempDigitRes(hundredTemp));
        }

        unitImage.setImageResource(R.drawable.ic_temp_f);
        tenImage.setImageResource(getTempDigitRes(tenTemp));
        oneImage.setImageResource(getTempDigitRes(oneTemp));

        floatImage.setImageResource(getTempDigitRes(floatTemp));
    }

    /**
     * Sets the handler and preferences before registering the listener, so appSettings is ready
     * when onCpuStatusChanged reads it. Reached from checkPermission or startInit, not from
     * BaseActivity's own prepare.
     */
    private void prepare() {
        handler = new Handler();

        appSettings = AppPrefs.getInstance(this);
        realTimeCurveView.setCpuStatusChangeListener(this); // Run information of CPU, RAM here

        loadNativeAd();
    }

    /**
     * The ad goes to MainAdListener together with this activity before loading starts; any
     * exception here is only logged, and the screen goes on without an ad.
     */
    private void loadNativeAd() {
        try {
            NativeAd nativeAd = new NativeAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");

            nativeAd.setAdListener(new MainAdListener(this, nativeAd));

            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below Android 6.0 there are no runtime permission grants, so prepare runs at once. Otherwise
     * a missing storage permission shows the rationale dialog, and a granted one whose request
     * flag in AppPrefs is still unset shows the permission dialog. Only when both hold does
     * prepare run here.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            prepare();
        } else {
            boolean granted;

            granted = LinkOpener.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!granted) {
                showRationaleDialog();
            } else if (!AppPrefs.getInstance(this).isRequestPermission()) {
                showPermissionDialog();
            } else {
                prepare();
            }
        }
    }

    /**
     * Rationale dialog with its icon hidden; Close is wired to ExitDialogClickListener and the
     * settings button to MainActivityClickListener.
     */
    private void showRationaleDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null, false);
        TextView dlgMsg = (TextView) view.findViewById(R.id.dlg_msg);
        TextView btnCancel = (TextView) view.findViewById(R.id.negative_btn);
        TextView btnConfirm = (TextView) view.findViewById(R.id.positive_btn);
        View icon = view.findViewById(R.id.dlg_icon);

        AlertDialog dlg = new AlertDialog.Builder(this).setView(view).create();
        // Back presses and touches outside do not dismiss the dialog.
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        
        // These views belong to the layout given to the dialog, so changing them after show still
        // updates what is on screen.
        icon.setVisibility(View.GONE);
        dlgMsg.setText(getString(R.string.read_external_permission_rationale));
        btnCancel.setText(getString(R.string.close));
        btnConfirm.setText(getString(R.string.setting_btn));

        btnCancel.setOnClickListener(new ExitDialogClickListener(this, dlg));
        btnConfirm.setOnClickListener(new MainActivityClickListener(this));
    }

    /**
     * The message is HTML-formatted with the app name inserted; cancel goes to
     * DismissFinishClickListener and confirm to ConfirmDialogClickListener.
     */
    private void showPermissionDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null, false);
        TextView dlgMsg = (TextView) view.findViewById(R.id.dlg_msg);
        TextView btnCancel = (TextView) view.findViewById(R.id.negative_btn);
        TextView btnConfirm = (TextView) view.findViewById(R.id.positive_btn);
        
        AlertDialog dlg = new AlertDialog.Builder(this).setView(view).create();
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();

        dlgMsg.setText(Html.fromHtml(getString(R.string.read_external_permission, getString(R.string.app_name))));

        btnCancel.setOnClickListener(new DismissFinishClickListener(this, dlg));

        btnConfirm.setOnClickListener(new ConfirmDialogClickListener(this, dlg));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Start the reminder schedule if reminders are enabled
        if (AppPrefs.getInstance(this).isReminder()) {
            ReminderService.startSchedule(this);
        }

        // Check permission state and show the matching dialog
        checkPermission();
    }

    /**
     * Time of the last onPause; it is 0 until the first pause, so the first onResume always starts
     * the curve view.
     */
    private long lastPauseTime = 0;

    @Override
    protected void onPause() {
        lastPauseTime = System.currentTimeMillis();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A resume 300 ms after pausing skips the restart; one 800 ms after pausing starts the
            // view again.
            if (System.currentTimeMillis() - lastPauseTime > 500) {
                realTimeCurveView.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each click handler logs its analytics event before opening its target screen.
     */
    @OnClick(R.id.btnSetting)
    public void onSetting() {
        analytics.logEvent("HOME_CLICK_SETTINGS");
        openActivity(SettingActivity.class);
    }

    /**
     * Any reading below 1, such as 0, is shown as 10 on both the bar and the label; errors are
     * only logged.
     */
    private void updateUsage() {
        try {
            int ramStatus = CurveDataSource.getRamUsage(this);
            if (ramStatus < 1) {
                ramStatus = 10;
            }

            mProgressRAM.setProgress(ramStatus);
            mTextRam.setText(ramStatus + "%");

            int cpuStatus = CurveDataSource.getCpuUsage();
            if (cpuStatus < 1) {
                cpuStatus = 10;
            }

            mProgressCPU.setProgress(cpuStatus);
            mTextCPU.setText(cpuStatus + "%");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCpuStatusChanged(double status) {
        // Unit 0 means Celsius and any other value Fahrenheit; the status is passed as Celsius,
        // since showFahrenheit converts it.
        if (appSettings.getTemperatureUnit() == 0) {
            // Show Celsius

            showCelsius(status);
        } else {
            // Show Fahrenheit

            showFahrenheit(status);
        }

        updateUsage();
    }

    @OnClick(R.id.rl_home_btnScan)
    public void cooler() {
        analytics.logEvent("ACTION_SCAN");
        openActivity(ScanActivity.class);
    }

    @OnClick(R.id.btnShowAd)
    public void showAd() {
        analytics.logEvent("FB_NT_HOME_CLICK_AD");
        // HomeGiftDialog is launched through openActivity, so it opens as an activity with the
        // usual transition.
        openActivity(HomeGiftDialog.class);
    }
}
