/*
 * Links SettingActivity to its layout. The constructor fills five view fields through the Finder
 * and puts listeners on the reminder, temperature-unit and policy rows, which their descriptions
 * pair with changeReminder, changeTemperatureUnit and onPolicy. unbind clears the fields, then
 * detaches and drops the row views, and then drops the target. The constructor runs once on a
 * laid-out activity, and unbind follows once.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.activity.SettingActivity;
import com.ixtalor.cooler.master.view.LTextView;

/**
 * Binds SettingActivity's views and three clickable rows. All ids must exist in the layout, or
 * binding throws.
 */
public class SettingActivityUnbinder<T extends SettingActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; null once unbind has run.
   */
  protected T target;

  /**
   * These row views are held only so their listeners can be removed on unbind; they have no
   * activity field.
   */
  private View reminderLayoutView;

  private View temperatureUnitLayoutView;

  private View policyLayoutView;

  public SettingActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is not of the given class, with the
    // quoted description in the message. For example, sw_reminder must be a Switch and ad_layout a
    // LinearLayout.
    target.mSBReminder = finder.findRequiredViewAsType(source, R.id.sw_reminder, "field 'mSBReminder'", Switch.class);
    target.mTextUnit = finder.findRequiredViewAsType(source, R.id.temperature_unit, "field 'mTextUnit'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAdLayout = finder.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", LinearLayout.class);
    // txt_version is cast to LTextView, so the layout must use that class there or binding throws.
    target.mVersion = finder.findRequiredViewAsType(source, R.id.txt_version, "field 'mVersion'", LTextView.class);
    view = finder.findRequiredView(source, R.id.layout_reminder, "method 'changeReminder'");
    reminderLayoutView = view;
    view.setOnClickListener(new ReminderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_temperature_unit, "method 'changeTemperatureUnit'");
    temperatureUnitLayoutView = view;
    view.setOnClickListener(new TemperatureUnitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_policy, "method 'onPolicy'");
    policyLayoutView = view;
    view.setOnClickListener(new PolicyClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSBReminder = null;
    target.mTextUnit = null;
    target.mToolbar = null;
    target.mAdLayout = null;
    target.mVersion = null;

    // Listeners are removed before the references are dropped, so the rows stop calling into the
    // activity.
    reminderLayoutView.setOnClickListener(null);
    reminderLayoutView = null;
    temperatureUnitLayoutView.setOnClickListener(null);
    temperatureUnitLayoutView = null;
    policyLayoutView.setOnClickListener(null);
    policyLayoutView = null;

    this.target = null;
  }
}
