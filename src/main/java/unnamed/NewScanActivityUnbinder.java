/*
 * Binds four image views of NewScanActivity, the phone, background, light and alpha images, when
 * constructed and clears them on unbind. Unbinding twice throws, since the first call sets target
 * to null.
 */
package unnamed;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.activity.NewScanActivity;

public class NewScanActivityUnbinder<T extends NewScanActivity> implements Unbinder {
    protected T target;

    public NewScanActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mPhoneImage = finder.findRequiredViewAsType(source, R.id.analyse_imageView_phone, "field 'mPhoneImage'", ImageView.class);
        target.mBackgroundImage = finder.findRequiredViewAsType(source, R.id.analyse_imageView_background, "field 'mBackgroundImage'", ImageView.class);
        // ScanAnimatorUpdateListener moves the light and alpha images on each frame, so both must
        // be bound while that animation runs; after unbind these fields are null.
        target.mLightImage = finder.findRequiredViewAsType(source, R.id.analyse_imageView_light, "field 'mLightImage'", ImageView.class);
        target.mAlphaImage = finder.findRequiredViewAsType(source, R.id.analyse_imageView_alpha, "field 'mAlphaImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPhoneImage = null;
        target.mBackgroundImage = null;
        target.mLightImage = null;
        target.mAlphaImage = null;

        this.target = null;
    }
}
