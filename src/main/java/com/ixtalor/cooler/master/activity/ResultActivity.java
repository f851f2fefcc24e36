/*
 * Reads is_cooled and AppPrefs, hides the rate card once the user has rated, starts a four-second
 * countdown and begins loading a native ad. When the countdown calls startResultAnimation,
 * showResult picks either the optimized message or the temperature drop, hides the countdown and
 * fades the result cards in. The cards open the store, the help screen or the feedback screen.
 * onDestroy cancels the timer so that it cannot reach the views after the screen is gone.
 */
package com.ixtalor.cooler.master.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.ads.NativeAd;
import com.ixtalor.cooler.master.R;

import java.text.DecimalFormat;

import unnamed.AppPrefs;
import unnamed.LinkOpener;
import unnamed.MarketOpener;
import unnamed.ResultAdListener;
import unnamed.ResultCountDownTimer;

/**
 * Result of a cooling: counts down, then shows how far the temperature dropped (or that the phone
 * was just optimized), with rate, help, feedback and promoted-app cards.
 */
public class ResultActivity extends BaseActivity {

    @BindView(R.id.appbar) public AppBarLayout mAppBar;
    @BindView(R.id.collapsing_toolbar) public CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.layout_container) public LinearLayout mLayoutContainer;
    @BindView(R.id.bear) public ImageView imgBear;
    @BindView(R.id.card_result_rate) public CardView mCardRate;
    @BindView(R.id.text_cooler) public TextView textCooled;
    @BindView(R.id.text_unit) public TextView mTextUnit;
    @BindView(R.id.layout_dropped) public View mViewDropped;
    @BindView(R.id.text_just_optimized) public TextView mTextOptimized;
    @BindView(R.id.layout_time_down) public View mLayoutTimeDown;
    @BindView(R.id.time_countdown) public TextView mTimeCount;

    /**
     * Shared AppPrefs, read for the rate flag, the stored drop and the unit, and written when the
     * user taps rate.
     */
    private AppPrefs settings;
    /**
     * Set when the scan found a cooling within three minutes, so nothing was cooled now.
     */
    private boolean isCooled;
    /**
     * Kept only so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Lets the countdown reveal the private result; it may run more than once.
     */
    public static void startResultAnimation(ResultActivity activity) {
        activity.showResult();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar, null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = AppPrefs.getInstance(this);
        // A missing extra reads as false, so the drop figure is shown.
        isCooled = getIntent().getBooleanExtra("is_cooled", false);
        // Once the user has rated, the rate card stays hidden.
        if (settings.isRate()) {
            mCardRate.setVisibility(View.GONE);
        }
        // Runs for 4000 ms and ticks every 1000 ms. start() returns the timer itself, so the field
        // holds the running timer.
        countDownTimer = new ResultCountDownTimer(this, 4000, 1000).start();

        NativeAd nativeAd = new NativeAd(this, "YOUR_RESULT_PLACEMENT_ID");
        // loadAd returns at once; the outcome reaches ResultAdListener, which is given this
        // activity.
        nativeAd.setAdListener(new ResultAdListener(this));
        nativeAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy, so no later tick or finish runs against a
        // destroyed screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void showResult() {
        // The two branches are exclusive: exactly one of the optimized text and the drop layout is
        // visible afterwards.
        if (isCooled) {
            mTextOptimized.setVisibility(View.VISIBLE);
            mViewDropped.setVisibility(View.GONE);
        } else {
            mTextOptimized.setVisibility(View.GONE);
            mViewDropped.setVisibility(View.VISIBLE);
            // The stored drop is in Celsius; unit 1 shows it converted and labelled "F".
            String drop = String.valueOf(settings.getTemperatureDrop());
            if (settings.getTemperatureUnit() == 1) {
                textCooled.setText(String.format(getString(R.string.text_dropped), LinkOpener.formatTemperature(drop, new DecimalFormat("#.#"))));
                mTextUnit.setText("F");
            } else {
                textCooled.setText(String.format(getString(R.string.text_dropped), drop));
                mTextUnit.setText("C");
            }
        }
        // Both branches end here: the countdown is hidden and the container fades to full opacity
        // over 500 ms. The view animator starts by itself, and a second call just runs the fade
        // again.
        mLayoutTimeDown.setVisibility(View.GONE);
        mLayoutContainer.setVisibility(View.VISIBLE);
        mLayoutContainer.animate().alpha(1f).setDuration(500);
    }

    @OnClick({R.id.card_result_rate, R.id.btn_rate})
    public void doRate() {
        // The flag is stored before the store opens, so the check in onCreate hides the rate card
        // on later visits even if the store never opens.
        settings.setRate(true);
        MarketOpener.openMarket(this, getPackageName());
    }

    @OnClick({R.id.layout_help_2, R.id.text_learn_more})
    public void learnMore() {
        // The help card and the learn-more text share this one handler.
        openActivity(HelpActivity.class);
    }

    @OnClick(R.id.layout_feedback)
    public void sendFeedBack() {
        openActivity(FeedBackActivity.class);
    }

    @OnClick(R.id.layout_pdf)
    public void openPdf() {
        // Opens the store listing for the package id kept in resources; openScreenShot below does
        // the same with another id.
        MarketOpener.openMarket(this, getString(R.string.pdf_app_id));
    }

    @OnClick(R.id.layout_screenshot)
    public void openScreenShot() {
        MarketOpener.openMarket(this, getString(R.string.screenshot_app_id));
    }
}
