/*
 * Gives CurveAnimation a rise or fall of one unit per step that ends exactly on the target.
 */
package unnamed;

import com.ixtalor.cooler.master.view.RealTimeCurveView;

/**
 * A step of 1 to 5 degrees: moves one degree a value until it reaches the target.
 */
public class RiseCurveAnimation extends CurveAnimation {

    public RiseCurveAnimation(RealTimeCurveView owner, RealTimeCurveView view, double from, double to) {
        super(owner, view, from, to);
    }

    @Override
    protected int length() {
        // For example, 40 to 42.5 gives ceil(2.5) = 3 steps, valued 41, 42 and then 42.5, because
        // the last step is capped at the full distance; equal ends still give one step.
        return Math.max(1, (int) Math.ceil(Math.abs(to - from)));
    }

    @Override
    protected double valueAt(int step) {
        return from + Math.signum(to - from) * Math.min(step, Math.abs(to - from));
    }
}
