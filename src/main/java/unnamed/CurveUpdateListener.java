/*
 * One listener drives every frame of a refresh animator. CurveAnimatorListener then resets the
 * same offsets when the animator ends.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.ixtalor.cooler.master.view.RealTimeCurveView;

/**
 * Each frame of a refresh: scrolls the curve one column left, fades the marker out and back in,
 * and eases a range shift (the marker's and the curve's offset) back to 0.
 */
public class CurveUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final RealTimeCurveView view;
    /**
     * Taken once at construction, so every frame scales the same starting value.
     */
    private final float circleOffset;

    public CurveUpdateListener(RealTimeCurveView view) {
        this.view = view;
        circleOffset = RealTimeCurveView.getCircleOffset(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        int columnWidth = RealTimeCurveView.getColumnWidth(view);
        // Example: columnWidth 40 and fraction 0.25 give offsetX -10 and extraWidth 10. At
        // fraction 1 the curve has moved exactly one column.
        RealTimeCurveView.setOffsetX(view, -fraction * columnWidth);
        RealTimeCurveView.setExtraWidth(view, fraction * columnWidth);
        // The alpha falls from 1 to 0 at fraction 0.5 and rises back to 1 at the end; 0.25 gives
        // 0.5.
        RealTimeCurveView.setCircleAlpha(view, Math.abs(1 - 2 * fraction));
        // Example: a starting offset of 30 at fraction 0.25 gives 22.5, with offsetY at -22.5;
        // both reach 0 at fraction 1.
        RealTimeCurveView.setCircleOffset(view, circleOffset * (1 - fraction));
        RealTimeCurveView.setOffsetY(view, -circleOffset * (1 - fraction));
    }
}
