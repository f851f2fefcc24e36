/*
 * Produces a short, nearly level run that stays close to the target temperature.
 */
package unnamed;

import com.ixtalor.cooler.master.view.RealTimeCurveView;

/**
 * A step under 1 degree: two values at the target, each with a wobble of up to a quarter degree.
 */
public class FlatCurveAnimation extends CurveAnimation {

    public FlatCurveAnimation(RealTimeCurveView owner, RealTimeCurveView view, double from, double to) {
        super(owner, view, from, to);
    }

    @Override
    protected int length() {
        return 2;
    }

    @Override
    protected double valueAt(int step) {
        // nextDouble is in [0, 1), so the wobble is in [-0.25, 0.25). Example: a target of 40
        // gives values from 39.75 up to just under 40.25, drawn from the owner's shared Random.
        return to + (RealTimeCurveView.getRandom(owner).nextDouble() - 0.5) / 2;
    }
}
