/*
 * On each animation frame, moves the scan light image and its alpha overlay vertically to the
 * animator's current value.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.ixtalor.cooler.master.activity.ScanActivity;

public class ScanLightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ScanActivity activity;

    public ScanLightUpdateListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Parsing via toString accepts any numeric animated value; subtracting the same 6 dp
        // offset from both images keeps the light and overlay aligned.
        activity.mLightImage.setTranslationY(Float.parseFloat(valueAnimator.getAnimatedValue().toString()) - DensityUtil.dpToPx(activity, 6F));
        activity.mAlphaImage.setTranslationY(Float.parseFloat(valueAnimator.getAnimatedValue().toString()) - DensityUtil.dpToPx(activity, 6F));
    }
}
