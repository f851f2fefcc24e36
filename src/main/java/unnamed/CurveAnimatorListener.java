/*
 * Shares each refresh animator with CurveUpdateListener. That listener shifts the offsets during
 * the frames, and this end callback rebuilds the points and the path from the trimmed values and
 * puts the offsets back.
 */
package unnamed;

import android.animation.Animator;

import com.ixtalor.cooler.master.view.RealTimeCurveView;

import java.util.List;

/**
 * Start and end of a refresh. The start moves the refresh time on, so one refresh runs per 1.2 s;
 * the end takes the next value, keeps the last eight, rebuilds the curve and tells the listener.
 */
public class CurveAnimatorListener extends AnimatorEndListenerBase {

    /**
     * Values kept after each refresh, the same count that CurveDataSource keeps.
     */
    private static final int WINDOW = 8;

    final RealTimeCurveView view;

    public CurveAnimatorListener(RealTimeCurveView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The time is recorded when the refresh starts, not when it ends.
        RealTimeCurveView.setLastRefreshTime(view, System.currentTimeMillis());
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RealTimeCurveView.adjustRange(view);
        List values = RealTimeCurveView.getValues(view);
        // A loop rather than a single removal, so every surplus value goes: with 10 values the two
        // oldest are dropped, leaving 8.
        while (values.size() > WINDOW) {
            values.remove(0);
        }
        // Points are rebuilt from the trimmed values first, because the path is built from those
        // points.
        RealTimeCurveView.updatePoints(view, values);
        RealTimeCurveView.buildPath(view, RealTimeCurveView.getPoints(view));
        // The curve starts where it was; a range shift leaves it at the marker's offset.
        RealTimeCurveView.setOffsetX(view, 0);
        RealTimeCurveView.setExtraWidth(view, 0);
        RealTimeCurveView.setOffsetY(view, -RealTimeCurveView.getCircleOffset(view));
        CpuStatusChangeListener listener = RealTimeCurveView.getStatusListener(view);
        // With no listener set, nobody is told.
        if (listener != null) {
            listener.onCpuStatusChanged(RealTimeCurveView.getCurrentValue(view));
        }
    }
}
