/*
 * Dialog that shows one native ad. onCreate starts the load; when the matching ad arrives,
 * onAdLoaded fills the views, registers the container for clicks and gives the sponsored label a
 * GiftAdChoicesClickListener, which can reach the ad through getNativeAd. An ad error, an ad
 * click, the cancel image, or the sponsored label before the ad loads each finish the dialog, and
 * onDestroy releases the ad.
 */
package com.ixtalor.cooler.master.dialog;

import android.os.Bundle;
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

import unnamed.GiftAdChoicesClickListener;

public class HomeGiftDialog extends BaseActivityDialog implements View.OnClickListener, AdListener {
    @BindView(R.id.img_cancel) public ImageView mButtonCancel;
    @BindView(R.id.view_ads_container) public LinearLayout viewAdsContainer;
    @BindView(R.id.native_ad_media) public MediaView mMediaView;
    @BindView(R.id.native_ad_icon) public ImageView mAdIcon;
    @BindView(R.id.native_ad_title) public TextView mAdTitle;
    @BindView(R.id.native_ad_body) public TextView mAdBody;
    @BindView(R.id.native_ad_call_to_action) public Button mButtonAction;
    @BindView(R.id.ad_choices_container) public LinearLayout adChoicesContainer;
    @BindView(R.id.ads_container) public View mContainer;

    /**
     * Set by loadNativeAd during onCreate; onDestroy calls destroy on it without a null check.
     */
    private NativeAd ad;

    // Accessor used by the sponsored label click listener
    public static NativeAd getNativeAd(HomeGiftDialog dialog) {
        return dialog.ad;
    }

    private void loadNativeAd() {
        ad = new NativeAd(this, "YOUR_GIFT_PLACEMENT_ID");
        ad.setAdListener(this);
        // Here the test device is registered before loadAd is called.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        ad.loadAd();
    }

    @Override
    protected Object getContentView() {
        return R.layout.dl_gift;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded after super.onCreate has bound the views that the ad callbacks fill.
        loadNativeAd();
        // Wired by hand to onClick, which logs ADS_GIFT_CLICK before closing.
        mButtonCancel.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the ad, so it no longer calls back into this closed dialog.
        ad.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        analytics.logEvent("ADS_GIFT_CLICK");
        finish();
    }

    @OnClick(R.id.sponsored_label)
    public void out() {
        finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load closes the dialog right away.
        finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for any ad other than the one in this.ad are ignored.
        if (ad == this.ad) {
            mContainer.setVisibility(View.VISIBLE);
            mMediaView.setOnClickListener(null);
            // Two sevenths of the screen height, set before the ad is attached; e.g. a 1280 px
            // tall screen gives 2560 / 7 = 365 px.
            mMediaView.getLayoutParams().height = screenSize.y * 2 / 7;
            mMediaView.setNativeAd(this.ad);
            mAdTitle.setText(this.ad.getAdTitle());
            mAdBody.setText(this.ad.getAdBody());
            mButtonAction.setText(this.ad.getAdCallToAction());
            NativeAd.downloadAndDisplayImage(this.ad.getAdIcon(), mAdIcon);
            this.ad.registerViewForInteraction(viewAdsContainer);
            adChoicesContainer.addView(new AdChoicesView(this, this.ad, true));

            View sponsoredLabel = findViewById(R.id.sponsored_label);
            // This replaces the @OnClick finish handler on the label with
            // GiftAdChoicesClickListener.
            sponsoredLabel.setOnClickListener(new GiftAdChoicesClickListener(this));
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // A click on the ad is logged and closes the dialog.
        analytics.logEvent("ADS_CLICK_WHEN_LOADED");
        finish();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
