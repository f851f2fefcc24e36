/*
 * Looks up the native-ad views, the containers and the cancel image of a gift dialog and stores
 * them in the dialog's fields, then routes taps on the root layout to the dialog's out method.
 * Each lookup throws if its id is missing, and the typed lookups also throw if the view has
 * another class, so the layout must match these ids. unbind reverses every assignment and detaches
 * the one listener this binding set.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.ads.MediaView;
import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.dialog.HomeGiftDialog;

public class HomeGiftDialogBinding<T extends HomeGiftDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View rootLayoutView;

  public HomeGiftDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A typed lookup casts the found view here, so changing a widget's type in the layout fails at
    // bind time rather than later.
    target.mAdTitle = finder
      .findRequiredViewAsType(source, R.id.native_ad_title, "field 'mAdTitle'", TextView.class);
    target.mAdBody = finder
      .findRequiredViewAsType(source, R.id.native_ad_body, "field 'mAdBody'", TextView.class);
    target.mAdIcon = finder
      .findRequiredViewAsType(source, R.id.native_ad_icon, "field 'mAdIcon'", ImageView.class);
    target.mButtonAction = finder
      .findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'mButtonAction'", Button.class);
    target.mMediaView = finder
      .findRequiredViewAsType(source, R.id.native_ad_media, "field 'mMediaView'", MediaView.class);
    // mContainer is kept as a plain View. adChoicesContainer and viewAdsContainer must be
    // LinearLayouts in the layout, or binding throws.
    target.mContainer = finder
      .findRequiredView(source, R.id.ads_container, "field 'mContainer'");
    target.mButtonCancel = finder
      .findRequiredViewAsType(source, R.id.img_cancel, "field 'mButtonCancel'", ImageView.class);
    target.adChoicesContainer = finder
      .findRequiredViewAsType(source, R.id.ad_choices_container, "field 'adChoicesContainer'", LinearLayout.class);
    target.viewAdsContainer = finder
      .findRequiredViewAsType(source, R.id.view_ads_container, "field 'viewAdsContainer'", LinearLayout.class);
    View view = finder
      .findRequiredView(source, R.id.root_layout, "method 'out'");
    rootLayoutView = view;
    view.setOnClickListener(new OutClickListener(this, target));
  }

  @Override
  public void unbind() {
    final T target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdTitle = null;
    target.mAdBody = null;
    target.mAdIcon = null;
    target.mButtonAction = null;
    target.mMediaView = null;
    target.mContainer = null;
    target.mButtonCancel = null;
    target.adChoicesContainer = null;
    target.viewAdsContainer = null;

    // The root layout is the only view this binding gave a listener, so it is the only one
    // cleared.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;

    this.target = null;
  }
}
