/*
 * Ad listener for ResultActivity whose four callbacks are all empty, so loads, clicks, errors and
 * impressions cause no change on the result screen.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.ixtalor.cooler.master.activity.ResultActivity;

public class ResultAdListener implements AdListener {

    final ResultActivity activity;

    public ResultAdListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
