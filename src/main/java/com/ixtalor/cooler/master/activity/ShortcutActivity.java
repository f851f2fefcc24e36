/*
 * Runs a short cooling screen. On creation it picks a random temperature drop and stores it with
 * the current time in AppPrefs, records a result, spins the blade image and posts resultRunnable
 * for four seconds later. That runnable reaches the private showResult through showResultOf;
 * showResult loads a native ad, ends the rotation, swaps the animation layout for the result
 * layout and sets resultShown. The activity is also the ad listener: a matching loaded ad fills
 * the ad views, and an error or a click hides them. Any pause finishes the activity, and onDestroy
 * drops the pending result and releases the ad.
 */
package com.ixtalor.cooler.master.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.service.ReminderService;

import java.text.DecimalFormat;
import java.util.Random;

import unnamed.AppPrefs;
import unnamed.LinkOpener;
import unnamed.ResultRecorder;
import unnamed.ShortcutAnimationListener;
import unnamed.ShortcutAnimationRunnable;

public class ShortcutActivity extends BaseActivity implements AdListener {

    @BindView(R.id.blade) public ImageView mBlade;
    @BindView(R.id.text_just_optimized) public TextView mTextOptimized;
    @BindView(R.id.layout_dropped) public View mViewDropped;
    @BindView(R.id.text_cooler) public TextView textCooled;
    @BindView(R.id.text_unit) public TextView mTextUnit;
    @BindView(R.id.engin) public ImageView mEngin;
    @BindView(R.id.layout_anim) public View mLayoutAnim;
    @BindView(R.id.layout_shortcut_result) public View mLayoutResult;

    @BindView(R.id.view_ads_container) public View mlayoutAds;
    @BindView(R.id.native_ad_icon) public ImageView adIcon;
    @BindView(R.id.native_ad_title) public TextView adTitle;
    @BindView(R.id.native_ad_media) public MediaView mediaView;
    @BindView(R.id.native_ad_body) public TextView adBody;
    @BindView(R.id.native_ad_call_to_action) public Button adButton;
    @BindView(R.id.ad_choices_container) public LinearLayout adChoicesContainer;

    private NativeAd nativeAd;
    private AnimatorSet animatorSet;
    private Handler handler;
    private AppPrefs settings;

    /**
     * Set only in showResult, so hide() does nothing while the blade is still spinning.
     */
    private boolean resultShown = false;
    /**
     * This one instance is both posted in startBladeAnimation and removed in onDestroy;
     * removeCallbacks matches by identity, so replacing it with a new object would leave the
     * posted one uncancelled.
     */
    private Runnable resultRunnable = new ShortcutAnimationRunnable(this);
    /**
     * Private, so outside code reaches it only through getAnimatorListener.
     */
    private Animator.AnimatorListener animatorListener = new ShortcutAnimationListener(this);

    // Accessors used by the animation callbacks
    public static Animator.AnimatorListener getAnimatorListener(ShortcutActivity activity) {
        return activity.animatorListener;
    }

    /**
     * showResult has no guard against repeat calls, so each call through here starts a new ad load
     * and replaces nativeAd.
     */
    public static void showResultOf(ShortcutActivity activity) {
        activity.showResult();
    }

    private void prepare() {
        // 3 * 60000 ms is three minutes; e.g. a cooling 90 s ago gives 90000 < 180000, so the
        // just-optimized text shows and the dropped view hides.
        boolean isJustCoolDown = System.currentTimeMillis() - settings.getLastTimeCooling() < 3 * 60000;
        if (isJustCoolDown) {
            mTextOptimized.setVisibility(View.VISIBLE);
            mViewDropped.setVisibility(View.GONE);
        } else {
            mTextOptimized.setVisibility(View.GONE);
            mViewDropped.setVisibility(View.VISIBLE);
        }

        final Random renderTemp = new Random();
        final Random renderTempDecimal = new Random();

        int cool = -1;
        int decimal = -1;
        // Whole part is 2 or 3, decimal part 0..8
        while (cool < 2) {
            cool = renderTemp.nextInt(4);
        }
        // nextInt(9) never returns a negative value, so this loop body runs exactly once.
        while (decimal < 0) {
            decimal = renderTempDecimal.nextInt(9);
        }
        // E.g. cool 3 and decimal 7 give "3.7"; across all draws the string ranges from "2.0" to
        // "3.8".
        String temp = cool + "." + decimal;

        // Unit 1 shows the value converted by LinkOpener.formatTemperature with a one-decimal
        // pattern, labelled F; any other unit shows the Celsius string as drawn, labelled C.
        if (settings.getTemperatureUnit() == 1) {
            textCooled.setText(String.format(getString(R.string.text_dropped), LinkOpener.formatTemperature(temp, new DecimalFormat("#.#"))));
            mTextUnit.setText("F");
        } else {
            textCooled.setText(String.format(getString(R.string.text_dropped), temp));
            mTextUnit.setText("C");
        }

        // Only the whole part is saved as the drop, so "3.7" stores 3.
        AppPrefs.getInstance(this).setTemperatureDrop(cool);
        AppPrefs.getInstance(this).setLastTimeCooling(System.currentTimeMillis());

        new ResultRecorder(this).record(3);
    }

    private void startBladeAnimation() {
        // Rotating to 10000 degrees over 10000 ms is one degree per millisecond; the result is
        // posted at 4000 ms, so showResult normally cuts the animation short.
        ObjectAnimator bladeRotation = ObjectAnimator.ofFloat(mBlade, View.ROTATION, 10000);
        bladeRotation.setDuration(10000);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(bladeRotation);
        animatorSet.start();
        // handler is created in onCreate on the main thread, so showResult runs on the UI thread
        // and may touch views.
        handler.postDelayed(resultRunnable, 4000);
    }

    private void showResult() {
        loadNativeAd();
        try {
            if (animatorSet != null) {
                // end() jumps the set to its final values; any exception is swallowed so the
                // layouts below still switch.
                animatorSet.end();
            }
        } catch (Exception ignored) {}
        mLayoutAnim.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
        resultShown = true;
    }

    private void loadNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_SHORTCUT_PLACEMENT_ID");
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shortcut;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home shortcut built by SplashScreen carries no extras, so bundle is null on that
        // path; only a launch with IS_FROM_NOTIFY logs the notification click and cancels the
        // reminder notification.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getBoolean("IS_FROM_NOTIFY", false)) {
                analytics.logEvent("USER_CLICKS_COOLDOWN_NOTIFY");
                ReminderService.requestCancelNotification(this);
            }
        }
        // handler and settings must be set before prepare() and startBladeAnimation(), which both
        // read them.
        handler = new Handler();
        settings = AppPrefs.getInstance(this);
        prepare();
        startBladeAnimation();
        analytics.logEvent("USER_COOLING_FROM_SHORTCUT");
    }

    @Override
    protected void onDestroy() {
        try {
            // This drops a pending result so it never touches the views of a destroyed activity,
            // and releases the ad with its listener and views.
            handler.removeCallbacks(resultRunnable);
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception ignored) {}
        super.onDestroy();
    }

    @OnClick(R.id.close)
    public void close() {
        finish();
    }

    /**
     * Empty handler: clicks on this view are consumed with no effect.
     */
    @OnClick(R.id.ignore)
    public void ignore() {

    }

    @OnClick(R.id.hide)
    public void hide() {
        if (resultShown) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause, such as a home press or another activity coming to the front, ends the
        // screen; onDestroy then cancels the result if it is still pending.
        finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        mlayoutAds.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad held in nativeAd is shown; a callback from an ad replaced by a later
        // showResult call is ignored.
        if (nativeAd == ad) {
            mlayoutAds.setVisibility(View.VISIBLE);
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);
            adTitle.setText(nativeAd.getAdTitle());
            mediaView.setNativeAd(nativeAd);
            // Media height is two sevenths of the screen height; e.g. a 1920 px tall screen gives
            // 3840 / 7 = 548 px after integer division.
            mediaView.getLayoutParams().height = screenSize.y * 2 / 7;
            adBody.setText(nativeAd.getAdBody());
            adChoicesContainer.addView(new AdChoicesView(ShortcutActivity.this, nativeAd, true));
            adButton.setText(nativeAd.getAdCallToAction());
            // Registered last, after every ad view has been filled.
            nativeAd.registerViewForInteraction(mlayoutAds);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // After a click the ad block is hidden and the click is logged.
        mlayoutAds.setVisibility(View.GONE);
        analytics.logEvent("USER_CLICK_SHORTCUT_ADS");
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
