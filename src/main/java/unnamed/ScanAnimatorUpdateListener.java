/*
 * On each animation frame, moves NewScanActivity's light and alpha images vertically to the
 * animated value minus 6 dp, keeping both images at the same offset.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.ixtalor.cooler.master.activity.NewScanActivity;

public class ScanAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final NewScanActivity activity;

    public ScanAnimatorUpdateListener(NewScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is read through toString and parsed, so either an int or a float animator
        // works; for example, a value of 100 gives 100 minus dpToPx(6).
        activity.mLightImage.setTranslationY(Float.parseFloat(animation.getAnimatedValue().toString()) - DensityUtil.dpToPx(activity, 6.0F));
        activity.mAlphaImage.setTranslationY(Float.parseFloat(animation.getAnimatedValue().toString()) - DensityUtil.dpToPx(activity, 6.0F));
    }
}
