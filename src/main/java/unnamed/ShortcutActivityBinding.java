/*
 * Binds the shortcut activity's animation images, temperature and result texts, layout sections
 * and native-ad views into its fields. It also wires three clickable views to the activity's
 * ignore, close and hide methods. Each lookup throws if its id is missing, and the typed lookups
 * also throw if the view has another class. unbind clears every field and listener this binding
 * set and can run only once.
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
import com.ixtalor.cooler.master.activity.ShortcutActivity;

public class ShortcutActivityBinding<T extends ShortcutActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three views that got listeners are kept so that unbind can detach them.
   */
  private View layoutResultView;

  private View closeView;

  private View rootView;

  public ShortcutActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mBlade = finder
      .findRequiredViewAsType(source, R.id.blade, "field 'mBlade'", ImageView.class);
    target.mEngin = finder.findRequiredViewAsType(source, R.id.engin, "field 'mEngin'", ImageView.class);
    target.textCooled = finder
      .findRequiredViewAsType(source, R.id.text_cooler, "field 'textCooled'", TextView.class);
    target.mTextUnit = finder
      .findRequiredViewAsType(source, R.id.text_unit, "field 'mTextUnit'", TextView.class);
    // Looked up without a type, so any view class works for these sections.
    target.mViewDropped = finder
      .findRequiredView(source, R.id.layout_dropped, "field 'mViewDropped'");
    target.mTextOptimized = finder
      .findRequiredViewAsType(source, R.id.text_just_optimized, "field 'mTextOptimized'", TextView.class);
    target.mlayoutAds = finder
      .findRequiredView(source, R.id.view_ads_container, "field 'mlayoutAds'");
    target.mLayoutAnim = finder
      .findRequiredView(source, R.id.layout_anim, "field 'mLayoutAnim'");
    // The result layout is both a field on the activity and a click target, so one lookup serves
    // both, and the description string names both uses.
    View view = finder
      .findRequiredView(source, R.id.layout_shortcut_result, "field 'mLayoutResult' and method 'ignore'");
    target.mLayoutResult = view;
    layoutResultView = view;
    view.setOnClickListener(new IgnoreClickListener(this, target));
    target.mediaView = finder
      .findRequiredViewAsType(source, R.id.native_ad_media, "field 'mediaView'", MediaView.class);
    target.adTitle = finder
      .findRequiredViewAsType(source, R.id.native_ad_title, "field 'adTitle'", TextView.class);
    target.adBody = finder
      .findRequiredViewAsType(source, R.id.native_ad_body, "field 'adBody'", TextView.class);
    target.adIcon = finder
      .findRequiredViewAsType(source, R.id.native_ad_icon, "field 'adIcon'", ImageView.class);
    target.adButton = finder
      .findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'adButton'", Button.class);
    target.adChoicesContainer = finder
      .findRequiredViewAsType(source, R.id.ad_choices_container, "field 'adChoicesContainer'", LinearLayout.class);
    // The view variable is reused for the next two click targets; only the private fields keep
    // them for unbind.
    view = finder
      .findRequiredView(source, R.id.btn_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    // The root gets its own listener, but a tap handled by a child that has a listener does not
    // reach it.
    view = finder
      .findRequiredView(source, R.id.rootView, "method 'hide'");
    rootView = view;
    view.setOnClickListener(new HideClickListener(this, target));
  }

  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field on the activity so that it holds no references into this layout
    // after unbind.
    target.mBlade = null;
    target.mEngin = null;
    target.textCooled = null;
    target.mTextUnit = null;
    target.mViewDropped = null;
    target.mTextOptimized = null;
    target.mlayoutAds = null;
    target.mLayoutAnim = null;
    target.mLayoutResult = null;
    target.mediaView = null;
    target.adTitle = null;
    target.adBody = null;
    target.adIcon = null;
    target.adButton = null;
    target.adChoicesContainer = null;

    // Detaches the three listeners before dropping the views.
    layoutResultView.setOnClickListener(null);
    layoutResultView = null;

    closeView.setOnClickListener(null);
    closeView = null;

    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
