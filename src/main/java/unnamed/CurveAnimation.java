/*
 * Subclasses supply the length and the value at each step. start resets the step count, each
 * update advances it by one, and finish jumps it to the end.
 */
package unnamed;

import com.ixtalor.cooler.master.view.RealTimeCurveView;

/**
 * One run of the curve's temperatures from one value towards another. Each update appends the
 * run's next temperature to the view's values; once the run reaches its end it hands over to the
 * next run through RealTimeCurveView.startAnimation. A finished run holds its end temperature.
 */
public abstract class CurveAnimation {

    /** The view that started the run and the view whose values it fills; the view passes itself. */
    final RealTimeCurveView owner;
    final RealTimeCurveView view;
    final double from;
    final double to;
    /**
     * The number of updates since start; it is 0 before the first update.
     */
    private int step;

    public CurveAnimation(RealTimeCurveView owner, RealTimeCurveView view, double from, double to) {
        this.owner = owner;
        this.view = view;
        this.from = from;
        this.to = to;
    }

    /** How many values the run appends. */
    protected abstract int length();

    /** The run's temperature at step 1 to length(). */
    protected abstract double valueAt(int step);

    public void start() {
        step = 0;
    }

    @SuppressWarnings("unchecked")
    public void update() {
        step++;
        // Math.min caps the step passed to valueAt. Example: with length 2, after finish the step
        // is 2; the next update makes it 3, so valueAt(2) is appended and the run repeats its end
        // value.
        RealTimeCurveView.getValues(view).add(valueAt(Math.min(step, length())));
        // The hand-over fires only when the step equals the length exactly, so the updates past
        // the end (3, 4, …) never start another run.
        if (step == length()) {
            RealTimeCurveView.startAnimation(view, this);
        }
    }

    public void finish() {
        // After finish, the next update appends the end value without a hand-over.
        step = length();
    }
}
