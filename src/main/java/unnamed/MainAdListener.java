/*
 * Updates the main screen from native ad events: the ad layout is shown on load and hidden on
 * click or error, load and error each log an analytics event, and a load also downloads the ad
 * icon into the native icon view.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.ixtalor.cooler.master.activity.MainActivity;

public class MainAdListener implements AdListener {

    final MainActivity activity;
    final NativeAd nativeAd;

    public MainAdListener(MainActivity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
        activity.mLayoutAd.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.mLayoutAd.setVisibility(View.VISIBLE);
        activity.analytics.logEvent("FB_NT_HOME_SUCCESS_AD");
        // A failure while fetching or showing the icon is printed and swallowed, so the layout
        // stays visible without its icon.
        try {
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), activity.mNativeIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.mLayoutAd.setVisibility(View.GONE);
        activity.analytics.logEvent("FB_NT_HOME_ERROR_AD");
    }

    /**
     * Impressions need no action here.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
