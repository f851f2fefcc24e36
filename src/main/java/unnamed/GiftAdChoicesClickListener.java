/*
 * On a click, fetches the dialog's current native ad through HomeGiftDialog.getNativeAd, parses
 * its AdChoices URL, and hands the URI with the dialog to LinkOpener.open.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.ixtalor.cooler.master.dialog.HomeGiftDialog;

/**
 * Opens the AdChoices link of the dialog's current ad.
 */
public class GiftAdChoicesClickListener implements View.OnClickListener {
  final HomeGiftDialog dialog;
    public GiftAdChoicesClickListener(HomeGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // getNativeAd must return a non-null ad here, because its link URL is read directly.
        LinkOpener.open(dialog, Uri.parse(HomeGiftDialog.getNativeAd(dialog).getAdChoicesLinkUrl()));
    }
}
