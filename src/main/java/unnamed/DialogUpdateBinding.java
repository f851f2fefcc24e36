/*
 * Binds the update button and the later text of an update dialog to click handlers that call the
 * dialog's update and later methods. It keeps both views so unbind can detach their listeners.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.dialog.DialogUpdate;

public class DialogUpdateBinding<T extends DialogUpdate> implements Unbinder {
  protected T target;

  private View updateView;

  private View laterView;

  public DialogUpdateBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout has no view with this id; the string names the binding in the error
    // message.
    View view = finder
      .findRequiredView(source, R.id.bt_update, "method 'update'");
    updateView = view;
    view.setOnClickListener(new UpdateClickListener(this, target));
    view = finder
      .findRequiredView(source, R.id.text_later, "method 'later'");
    laterView = view;
    view.setOnClickListener(new LaterClickListener(this, target));
  }

  @Override
  public void unbind() {
    final T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    updateView.setOnClickListener(null);
    updateView = null;

    laterView.setOnClickListener(null);
    laterView = null;

    this.target = null;
  }
}
