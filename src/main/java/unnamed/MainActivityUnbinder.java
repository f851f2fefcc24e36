/*
 * Binds the main screen's text, progress, curve and image views into MainActivity fields and
 * attaches three debounced listeners: ad layout to showAd, settings to onSetting, scan button to
 * cooler. unbind reverses it by clearing every bound field, detaching the three listeners and
 * dropping the target, so a second unbind throws IllegalStateException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.activity.MainActivity;
import com.ixtalor.cooler.master.view.RealTimeCurveView;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; the null check at the start of unbind relies on this.
     */
    protected T target;

    /**
     * These three views are kept so unbind can remove their listeners; the settings and scan
     * buttons have no field in the activity.
     */
    private View layoutAdView;
    private View settingButton;
    private View scanButton;

    public MainActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup throws when its id is missing or the view has another type, so
        // construction fails on a layout lacking any of these views.
        target.mTextRam = finder.findRequiredViewAsType(source, R.id.text_ram_percent, "field 'mTextRam'", TextView.class);
        target.mTextCPU = finder.findRequiredViewAsType(source, R.id.text_cpu_percent, "field 'mTextCPU'", TextView.class);
        target.mProgressRAM = finder.findRequiredViewAsType(source, R.id.arc_progress_ram, "field 'mProgressRAM'", ProgressBar.class);
        target.mProgressCPU = finder.findRequiredViewAsType(source, R.id.arc_progress_cpu, "field 'mProgressCPU'", ProgressBar.class);
        target.realTimeCurveView = finder.findRequiredViewAsType(source, R.id.real_time, "field 'realTimeCurveView'", RealTimeCurveView.class);
        target.unitImage = finder.findRequiredViewAsType(source, R.id.tempImage, "field 'unitImage'", ImageView.class);
        target.hundredImage = finder.findRequiredViewAsType(source, R.id.hundredImage, "field 'hundredImage'", ImageView.class);
        target.tenImage = finder.findRequiredViewAsType(source, R.id.tenImage, "field 'tenImage'", ImageView.class);
        target.floatImage = finder.findRequiredViewAsType(source, R.id.floatImage, "field 'floatImage'", ImageView.class);
        target.oneImage = finder.findRequiredViewAsType(source, R.id.oneImage, "field 'oneImage'", ImageView.class);

        // The ad layout is both an activity field and a click target, so it is looked up once and
        // stored in both places.
        View view = finder.findRequiredView(source, R.id.layout_native_ad, "field 'mLayoutAd' and method 'showAd'");
        target.mLayoutAd = view;
        layoutAdView = view;

        view.setOnClickListener(new AdLayoutClickListener(this, target));

        target.mNativeIcon = finder.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'mNativeIcon'", ImageView.class);

        settingButton = finder.findRequiredView(source, R.id.img_setting, "method 'onSetting'");

        settingButton.setOnClickListener(new SettingClickListener(this, target));

        scanButton = finder.findRequiredView(source, R.id.btn_scan_app, "method 'cooler'");

        scanButton.setOnClickListener(new ScanClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextRam = null;
        target.mTextCPU = null;
        target.mProgressRAM = null;
        target.mProgressCPU = null;
        target.realTimeCurveView = null;
        target.unitImage = null;
        target.hundredImage = null;
        target.tenImage = null;
        target.floatImage = null;
        target.oneImage = null;
        target.mLayoutAd = null;
        target.mNativeIcon = null;

        // The listener is removed while the view reference still exists, since
        // setOnClickListener(null) needs the view.
        layoutAdView.setOnClickListener(null);
        layoutAdView = null;

        settingButton.setOnClickListener(null);
        settingButton = null;

        scanButton.setOnClickListener(null);
        scanButton = null;

        // Cleared last, so a later unbind reaches the null check and throws.
        this.target = null;
    }
}
