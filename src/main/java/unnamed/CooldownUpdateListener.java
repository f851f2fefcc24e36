/*
 * On every frame, reads the animator's value as a float and stores it through
 * CooldownView.setProgress, then asks for a redraw. The animator must therefore produce floats, as
 * ofFloat does, or the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.ixtalor.cooler.master.view.CooldownView;

/**
 * Moves CooldownView's progress with the animator and redraws it.
 */
public class CooldownUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CooldownView view;

    public CooldownUpdateListener(CooldownView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CooldownView.setProgress(view, (float) animation.getAnimatedValue());
        view.invalidate();
    }
}
