/*
 * Passes each animation fraction through the wrapped interpolator; the null check means a missing
 * interpolator is never called. The CooldownView is kept alongside it.
 */
package unnamed;

import android.animation.TimeInterpolator;

import com.ixtalor.cooler.master.view.CooldownView;

/**
 * Timing of CooldownView's black-hole animation: the given interpolator's, or even (linear) when
 * none is given.
 */
public class CooldownInterpolator implements TimeInterpolator {

    final CooldownView view;
    final TimeInterpolator interpolator;

    public CooldownInterpolator(CooldownView view, TimeInterpolator interpolator) {
        this.view = view;
        this.interpolator = interpolator;
    }

    @Override
    public float getInterpolation(float input) {
        // Example: with no interpolator, 0.3 returns 0.3.
        return interpolator == null ? input : interpolator.getInterpolation(input);
    }
}
