/*
 * Stand-in for the Facebook Audience Network native ad (ad services are not rebuilt here).
 * loadAd always answers "no fill": the listener's onError, posted to the main thread. Nothing
 * here ever loads an ad, so the ad's texts and icon stay empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {

    /** The network's AdChoices information page. */
    private static final String AD_CHOICES_URL = "https://m.facebook.com/ads/ad_choices";

    private AdListener adListener;

    /**
     * Both arguments are ignored.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** Lets go of the listener, so a load still under way calls nobody back. */
    public void destroy() {
        adListener = null;
    }

    public Image getAdIcon() {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdChoicesLinkUrl() {
        return AD_CHOICES_URL;
    }

    /**
     * Does nothing; the SDK makes the view clickable for the ad.
     */
    public void registerViewForInteraction(View view) {
    }

    /**
     * Leaves the ImageView untouched; the SDK loads the image into it.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    /** An ad image; the stand-in never has one. */
    public static class Image {
    }
}
