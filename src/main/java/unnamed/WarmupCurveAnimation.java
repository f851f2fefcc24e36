/*
 * Gives CurveAnimation three equal steps; for example, 40 to 46 yields 42, 44 and 46, and the last
 * one lands exactly on the target.
 */
package unnamed;

import com.ixtalor.cooler.master.view.RealTimeCurveView;

/**
 * The first 45 s: climbs from one value to the other in three even steps.
 */
public class WarmupCurveAnimation extends CurveAnimation {

    public WarmupCurveAnimation(RealTimeCurveView owner, RealTimeCurveView view, double from, double to) {
        super(owner, view, from, to);
    }

    @Override
    protected int length() {
        return 3;
    }

    @Override
    protected double valueAt(int step) {
        return from + (to - from) * step / 3;
    }
}
