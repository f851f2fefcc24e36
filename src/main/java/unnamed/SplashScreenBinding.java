/*
 * Binds the splash screen's consent checkbox, policy text and policy view into its fields. It
 * routes taps on the policy text and the start button to click listeners for the screen's onPolicy
 * and onStartBt methods. unbind clears these fields and listeners and throws if it is called
 * twice.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.activity.SplashScreen;

public class SplashScreenBinding<T extends SplashScreen> implements Unbinder {
  protected T target;

  private View policyView;

  private View startView;

  public SplashScreenBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mCheckUser = finder
      .findRequiredViewAsType(source, R.id.check_user, "field 'mCheckUser'", CheckBox.class);
    // The policy text is both a field and a click target: it is found once without a type for the
    // listener, then cast separately to TextView for the field.
    View view = finder
      .findRequiredView(source, R.id.tv_policy, "field 'mTvPolicy' and method 'onPolicy'");
    target.mTvPolicy = finder.castView(view, R.id.tv_policy, "field 'mTvPolicy'", TextView.class);
    policyView = view;
    view.setOnClickListener(new SplashPolicyClickListener(this, target));
    target.mView = finder
      .findRequiredView(source, R.id.view_policy, "field 'mView'");
    view = finder
      .findRequiredView(source, R.id.bt_start, "method 'onStartBt'");
    startView = view;
    view.setOnClickListener(new StartClickListener(this, target));
  }

  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckUser = null;
    target.mTvPolicy = null;
    target.mView = null;

    policyView.setOnClickListener(null);
    policyView = null;

    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
