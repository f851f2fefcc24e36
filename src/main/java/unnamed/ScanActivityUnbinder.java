/*
 * Links ScanActivity to its layout. The constructor finds each required view through the Finder,
 * fills the activity's fields, and attaches a listener to the cool button, whose description pairs
 * it with startCooling. unbind clears the fields and detaches that listener. Construct it once the
 * layout exists, and unbind it once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.activity.ScanActivity;

/**
 * Binds ScanActivity's views and its cool button. Every listed id must exist in the layout, or
 * binding throws.
 */
public class ScanActivityUnbinder<T extends ScanActivity> implements Unbinder {
  /**
   * The bound activity; set by the constructor and reset to null at the end of unbind.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener; the activity has no field for this button.
   */
  private View coolProcessButtonView;

  public ScanActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws with the quoted description in the message,
    // which names the field that failed.
    target.mPhoneImage = finder.findRequiredViewAsType(source, R.id.analyse_imageView_phone, "field 'mPhoneImage'", ImageView.class);
    target.mBackgroundImage = finder.findRequiredViewAsType(source, R.id.analyse_imageView_background, "field 'mBackgroundImage'", ImageView.class);
    target.mLightImage = finder.findRequiredViewAsType(source, R.id.analyse_imageView_light, "field 'mLightImage'", ImageView.class);
    target.mAlphaImage = finder.findRequiredViewAsType(source, R.id.analyse_imageView_alpha, "field 'mAlphaImage'", ImageView.class);
    target.mListProcess = finder.findRequiredViewAsType(source, R.id.list_process, "field 'mListProcess'", ListView.class);
    // These last three are typed only as View, so any view class is accepted for them.
    target.mLayoutScan = finder.findRequiredView(source, R.id.layout_scan, "field 'mLayoutScan'");
    target.mLayoutProcess = finder.findRequiredView(source, R.id.layout_process, "field 'mLayoutProcess'");
    target.mLogo = finder.findRequiredView(source, R.id.logo_process, "field 'mLogo'");
    view = finder.findRequiredView(source, R.id.btn_cool_process, "method 'startCooling'");
    coolProcessButtonView = view;
    view.setOnClickListener(new StartCoolingClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneImage = null;
    target.mBackgroundImage = null;
    target.mLightImage = null;
    target.mAlphaImage = null;
    target.mListProcess = null;
    target.mLayoutScan = null;
    target.mLayoutProcess = null;
    target.mLogo = null;

    // Detaching the listener stops this button from calling startCooling once the bindings are
    // cleared.
    coolProcessButtonView.setOnClickListener(null);
    coolProcessButtonView = null;

    this.target = null;
  }
}
