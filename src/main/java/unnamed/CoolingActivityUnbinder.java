/*
 * Binds the cooldown view of a CoolingActivity when constructed and clears it on unbind; unbind
 * works once, and a second call throws because target is already null.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.activity.CoolingActivity;
import com.ixtalor.cooler.master.view.CooldownView;

public class CoolingActivityUnbinder<T extends CoolingActivity> implements Unbinder {
    protected T target;

    public CoolingActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // The lookup throws when cool_down_view is missing or of another type, so the layout must
        // contain it.
        target.cooldownView = finder.findRequiredViewAsType(source, R.id.cool_down_view, "field 'cooldownView'", CooldownView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cooldownView = null;

        this.target = null;
    }
}
