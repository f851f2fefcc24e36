/*
 * onCreate starts ProcessLoadTask to fill the list adapter, and posts ScanTaskRunnable so that the
 * scan animation starts only after layout. When that animation ends, runTransition calls
 * showProcesses. It fades to the result if the last cooling was under three minutes ago, and
 * otherwise reveals the process list. startCooling then stops the ticked processes and posts
 * ScanFadeRunnable to move on.
 */
package com.ixtalor.cooler.master.activity;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.github.xxa.systempanel.data.Exclusions;
import com.github.xxa.systempanel.data.ProcessData;
import com.ixtalor.cooler.master.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.DensityUtil;
import unnamed.LogoAnimationListener;
import unnamed.ProcessListAdapter;
import unnamed.ProcessLoadTask;
import unnamed.ScanEndAnimationListener;
import unnamed.ScanFadeRunnable;
import unnamed.ScanLightUpdateListener;
import unnamed.ScanTaskRunnable;
import unnamed.ScanToResultAnimationListener;

/**
 * Scans the running apps while the phone animation runs, lists them with a tick each, and stops
 * the ticked ones when the user cools.
 */
public class ScanActivity extends BaseActivity {

    /**
     * Icons of the scanned apps; ProcessLoadTask fills it and CoolingActivity shows it.
     */
    public static List<Drawable> ICONS_APP = new ArrayList<>();

    @BindView(R.id.analyse_imageView_phone) public ImageView mPhoneImage;
    @BindView(R.id.analyse_imageView_background) public ImageView mBackgroundImage;
    @BindView(R.id.analyse_imageView_light) public ImageView mLightImage;
    @BindView(R.id.analyse_imageView_alpha) public ImageView mAlphaImage;
    @BindView(R.id.list_process) public ListView mListProcess;
    @BindView(R.id.layout_scan) public View mLayoutScan;
    @BindView(R.id.layout_process) public View mLayoutProcess;
    @BindView(R.id.logo_process) public View mLogo;

    /**
     * Built in onCreate before the load task, which receives it to fill. startCooling later reads
     * every item from it.
     */
    private ProcessListAdapter adapter;

    /**
     * Lets the posted runnable start the private scan animation.
     */
    public static void runBackgroundAnimation(ScanActivity activity) {
        activity.startScanAnimation();
    }

    /**
     * Lets the animation's end listener run the private transition.
     */
    public static void runTransition(ScanActivity activity) {
        activity.showProcesses();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ProcessListAdapter(this);
        new ProcessLoadTask(this, adapter).execute();
        // post defers the animation until mPhoneImage has been laid out.
        mPhoneImage.post(new ScanTaskRunnable(this));
    }

    /**
     * The background slides up by the phone image height plus 47 dp and back, once.
     */
    private void startScanAnimation() {
        // Example: a 600 px phone image at density 2 gives 47 dp = 94 px, so the background moves
        // 0 → -694 → 0 px.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBackgroundImage, "translationY", 0f,
                -mPhoneImage.getHeight() - DensityUtil.dpToPx(this, 47.0f), 0f);
        // The slide accelerates over 1800 ms and starts after a 100 ms delay.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(1800);
        animator.setStartDelay(100);
        // The update listener runs on every frame of the slide; the end listener fires once it
        // finishes.
        animator.addUpdateListener(new ScanLightUpdateListener(this));
        animator.addListener(new ScanEndAnimationListener(this));
        animator.start();
    }

    /**
     * Within three minutes of the last cooling the scan panel fades to the result; otherwise the
     * process panel replaces it and the logo pops in.
     */
    private void showProcesses() {
        ObjectAnimator animator;
        // 3 * 60000 = 180000 ms. Example: a cooling 100 s ago gives 100000 < 180000, so the screen
        // fades out towards the result.
        if (System.currentTimeMillis() - AppPrefs.getInstance(this).getLastTimeCooling() < 3 * 60000) {
            animator = ObjectAnimator.ofFloat(mLayoutScan, View.ALPHA, 1f, 0f);
            animator.addListener(new ScanToResultAnimationListener(this));
        } else {
            // The scan panel is hidden and the process panel is shown before its fade from 0
            // starts, so the two never overlap on screen.
            mLayoutScan.setVisibility(View.GONE);
            mLayoutProcess.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(mLayoutProcess, View.ALPHA, 0f, 1f);
            animator.addListener(new LogoAnimationListener(this));
        }
        // Both branches share this 300 ms duration and start here.
        animator.setDuration(300).start();
    }

    /**
     * Stops every listed app whose tick is on (not in Exclusions), then fades on to the cooling.
     */
    public void startCooling() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Walks every adapter item, not only the rows on screen.
        for (int i = 0; i < adapter.getCount(); i++) {
            ProcessData process = adapter.getItem(i);
            if (!Exclusions.isExcluded(this, process.getProcessName())) {
                // killBackgroundProcesses takes a package name, so a sub-process suffix is
                // dropped: "a.b:remote" becomes "a.b", and a name without a colon passes whole.
                activityManager.killBackgroundProcesses(process.getProcessName().split(":")[0]);
            }
        }
        // Posted to the list's queue, so the fade starts on a later pass of the UI thread, after
        // this loop has finished.
        mListProcess.post(new ScanFadeRunnable(this));
    }
}
