package unnamed;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.ixtalor.cooler.master.activity.MainActivity;

public class MainAdListener implements AdListener {

    final MainActivity activity;
    final NativeAd ad;

    public MainAdListener(MainActivity activity, NativeAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(Ad arg0) {
        activity.mLayoutAd.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad arg0) {
        activity.mLayoutAd.setVisibility(View.VISIBLE);
        activity.analytics.logEvent("FB_NT_HOME_SUCCESS_AD");
        try {
            NativeAd.downloadAndDisplayImage(ad.getAdIcon(), activity.mNativeIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Ad arg0, AdError arg1) {
        activity.mLayoutAd.setVisibility(View.GONE);
        activity.analytics.logEvent("FB_NT_HOME_ERROR_AD");
    }

    @Override
    public void onLoggingImpression(Ad arg0) {
    }
}
