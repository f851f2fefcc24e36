/*
 * Opens the native ad's AdChoices link on click: the URL string from the ad is parsed into a Uri
 * and passed, with the result screen as context, to LinkOpener.open.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.ixtalor.cooler.master.activity.ResultActivity;

public class AdChoicesClickListener implements View.OnClickListener {

    final NativeAd nativeAd;
    final ResultActivity activity;

    public AdChoicesClickListener(ResultActivity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onClick(View v) {
        LinkOpener.open(activity, Uri.parse(nativeAd.getAdChoicesLinkUrl()));
    }
}
