/*
 * Draws an animated temperature curve: two range labels on the right, six tick marks along the
 * bottom, a smoothed line with a blurred copy and a gradient fill revealed left to right by a
 * growing clip, and a bitmap marker at the seventh point. start() arms the view, and the next
 * onDraw, seeing startTime at 0, sizes the graph, generates a value into values, maps values to
 * points and builds the paths; while running, every frame redraws and posts another invalidate.
 * Once 1200 ms pass since lastRefreshTime, onDraw starts a one-second ValueAnimator whose
 * listeners receive this view, and the public static accessors give outside code access to private
 * fields and methods. The vertical axis spans minRange..maxRange, recomputed by updateRange and
 * shifted by adjustRange when the newest value leaves it.
 */
package com.ixtalor.cooler.master.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.ixtalor.cooler.master.R;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import unnamed.AppPrefs;
import unnamed.CurveDataSource;
import unnamed.CurveUpdateListener;
import unnamed.CurveAnimatorListener;
import unnamed.CpuStatusChangeListener;
import unnamed.CurveAnimation;
import unnamed.FlatCurveAnimation;
import unnamed.RiseCurveAnimation;
import unnamed.WarmupCurveAnimation;
import unnamed.AppTimeUtils;
import unnamed.DensityUtil;

public class RealTimeCurveView extends View {

    private Context context;
    private Resources resources;
    private DrawFilter drawFilter;
    private AppPrefs unitSettings;


    private SimpleDateFormat timeFormat;

    /**
     * Current curve animation; set by generateValue or startAnimation, and must be non-null before
     * adjustRange calls update on it.
     */
    private CurveAnimation pointGenerator;
    private Interpolator interpolator;

    /**
     * Scratch control points reused for every Bezier segment in buildPath, so no PointF is
     * allocated per segment.
     */
    private PointF controlPoint2;
    private PointF controlPoint1;
    /**
     * Screen position of the point at index 6, where drawCircle places the marker; stays null
     * until updatePoints has seen at least seven values.
     */
    private PointF currentPoint;
    private CurveDataSource dataSource;
    private CpuStatusChangeListener statusListener;
    private Paint linePaint;
    private Paint fillPaint;
    private Paint rightLabelPaint;
    private Paint centerLabelPaint;
    private Paint strokeBlurPaint;
    private Paint circlePaint;


    private Path fillPath;
    private Path strokePath;
    private Shader fillShader;
    private Shader strokeShader;

    private Rect clipRect;
    private Rect gridRect;

    private Bitmap circleBitmap;
    private int circleBitmapWidth;

    private int viewWidth;
    private int viewHeight;

    private int topMargin;
    private int bottomMargin;
    private int graphHeight;
    private int graphBottom;
    private int graphAreaWidth;
    private int contentWidth;

    private int rowHeight;
    private int columnWidth;
    /**
     * Axis bounds in whole degrees; after updateRange, rangeSpan equals maxRange minus minRange
     * and is at least 5.
     */
    private int minValue;
    private int minRange;
    private int maxValue;
    private int maxRange;
    private int rangeSpan;

    /**
     * Zero means the graph is not set up, so the next onDraw rebuilds everything; otherwise it is
     * the time the 1200 ms reveal began.
     */
    private long startTime;
    private long lastRefreshTime;
    private float extraWidth; // extra width position
    private float circleOffset; // circle move offset (animation)
    private float circleAlpha; // circle alpha (0.0 to 1.0)

    private float offsetY;
    private float offsetX;
    private int clipRight; // clip rect right position

    private int halfStroke;
    private int textSize;
    private int strokeWidth;
    private int labelOffsetX;
    private int labelOffsetY;
    private int tickLength;

    private double currentValue;
    private boolean running;
    /**
     * Temperature history in degrees; points holds the matching screen coordinates built by
     * updatePoints.
     */
    private final LinkedList<Double> values = new LinkedList<>();
    private final List<PointF> points = new LinkedList<>();
    private final Random random = new Random();
    private Paint gridPaint; // grid paint
    private Paint gridDividerPaint; // grid paint

    public RealTimeCurveView(Context context) {
        super(context);
        init(context);
    }

    public RealTimeCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RealTimeCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument View constructor exists only from API 21, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RealTimeCurveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    // static accessors

    public static float setOffsetX(RealTimeCurveView view, float offsetX) {
        // Setters write the field without invalidating; while running, the postInvalidate loop in
        // onDraw shows the change on the next frame.
        view.offsetX = offsetX;
        return offsetX;
    }

    public static long setStartTime(RealTimeCurveView view, long startTime) {
        view.startTime = startTime;
        return startTime;
    }

    public static Random getRandom(RealTimeCurveView view) {
        return view.random;
    }

    public static void startAnimation(RealTimeCurveView view, CurveAnimation curveAnimation) {
        view.startAnimation(curveAnimation);
    }

    public static void updatePoints(RealTimeCurveView view, List values) {
        view.updatePoints(values);
    }

    public static float setOffsetY(RealTimeCurveView view, float offsetY) {
        view.offsetY = offsetY;
        return offsetY;
    }

    public static long setLastRefreshTime(RealTimeCurveView view, long lastRefreshTime) {
        view.lastRefreshTime = lastRefreshTime;
        return lastRefreshTime;
    }

    public static LinkedList getValues(RealTimeCurveView view) {
        return view.values;
    }

    public static void buildPath(RealTimeCurveView view, List points) {
        view.buildPath(points);
    }

    public static float setExtraWidth(RealTimeCurveView view, float extraWidth) {
        view.extraWidth = extraWidth;
        return extraWidth;
    }

    public static int getColumnWidth(RealTimeCurveView view) {
        return view.columnWidth;
    }

    public static float getCircleOffset(RealTimeCurveView view) {
        return view.circleOffset;
    }

    public static float setCircleAlpha(RealTimeCurveView view, float circleAlpha) {
        view.circleAlpha = circleAlpha;
        return circleAlpha;
    }

    public static float setCircleOffset(RealTimeCurveView view, float circleOffset) {
        view.circleOffset = circleOffset;
        return circleOffset;
    }

    public static void adjustRange(RealTimeCurveView view) {
        view.adjustRange();
    }

    public static List getPoints(RealTimeCurveView view) {
        return view.points;
    }

    public static CpuStatusChangeListener getStatusListener(RealTimeCurveView view) {
        return view.statusListener;
    }

    public static double getCurrentValue(RealTimeCurveView view) {
        return view.currentValue;
    }

    /**
     * Converts fixed dp sizes to pixels and builds the paints. A software layer is used because
     * the BlurMaskFilter on strokeBlurPaint is not drawn by hardware-accelerated canvases on many
     * API levels.
     */
    @SuppressLint("NewApi")
    private void init(Context context) {

        // use a software layer
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        this.context = context;
        unitSettings = AppPrefs.getInstance(context);
        resources = getResources();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        interpolator = new LinearInterpolator();
        topMargin = DensityUtil.dp2px(context, 30f);
        textSize = DensityUtil.dp2px(context, 10f);
        strokeWidth = DensityUtil.dp2px(context, 2.5f);
        halfStroke = strokeWidth / 2;
        labelOffsetX = DensityUtil.dp2px(context, 5f);
        labelOffsetY = DensityUtil.dp2px(context, 5f);
        tickLength = DensityUtil.dp2px(context, 3f);
        // init paints
        initPaints();

        dataSource = CurveDataSource.getInstance();
        timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    }

    private void drawCircle(Canvas canvas) {

        if (currentPoint != null) {

            // draw circle bitmap
            circlePaint.setAlpha((int) (0xFF * circleAlpha));
            // Java evaluates arguments left to right, so getCircleBitmap() has decoded the bitmap
            // and set circleBitmapWidth before that width is read. The bitmap is centred
            // horizontally on graphAreaWidth, which is where index 6 lands, and subtracting
            // circleOffset raises it when positive.
            canvas.drawBitmap(getCircleBitmap(), graphAreaWidth - circleBitmapWidth / 2,
                    currentPoint.y - circleBitmapWidth / 2 - circleOffset, circlePaint);
        }
    }

    /**
     * Picks a new curve animation from the last stored value toward the data source's latest
     * value; the passed animation is finished first.
     */
    private void startAnimation(CurveAnimation curveAnimation) {

        curveAnimation.finish();

        double latestValue = dataSource.getLatestValue();

        // With no history there is nothing to animate from, so startTime is reset and the next
        // onDraw rebuilds the graph.
        if (values.isEmpty()) {

            startTime = 0;
        } else {

            // get prev value
            double prevValue = values.getLast();

            // running time (ms)
            long runningTime = System.currentTimeMillis() - AppTimeUtils.getStartTime();

            // Within the first 45 s since AppTimeUtils' start time a warmup animation is used
            // whatever the step.
            if (runningTime > 0 &&
                    runningTime <= 45000L) {

                // first 45s, warmup
                pointGenerator = new WarmupCurveAnimation(
                        this, this, prevValue, latestValue
                );
            } else {

                final double step = Math.abs(latestValue - prevValue);
                // Steps under one degree get a flat animation, steps from 1 to 5 inclusive rise to
                // the latest value, and larger steps are capped: prev 40, latest 48 gives a step
                // of 8, so the target becomes 40 + 5 = 45.
                if (step >= 0 && step < 1) {
                    pointGenerator = new FlatCurveAnimation(
                            this, this, prevValue, latestValue
                    );
                } else if (!(step < 1 || step > 5)) {
                    pointGenerator = new RiseCurveAnimation(
                            this, this, prevValue, latestValue
                    );
                } else {
                    int diff = latestValue > prevValue ? 5 : -5;
                    pointGenerator = new RiseCurveAnimation(
                            this, this, prevValue, prevValue + diff
                    );
                }
            }

            pointGenerator.start();
        }
    }

    /**
     * Rebuilds points from values, spacing them contentWidth / 7 apart so index 6 sits near
     * graphAreaWidth.
     */
    private void updatePoints(List<Double> values) {

        // clear
        points.clear();

        final float step = contentWidth / 7f;

        for (int i = 0, n = values.size(); i < n; i++) {

            final double temperature = values.get(i);
            final PointF point = new PointF();
            final float pos = step * i;
            point.x = (i == 0 ? 0f : pos);

            // Maps a temperature linearly into the graph: minRange goes to graphBottom and
            // maxRange to topMargin. Example with topMargin 30, graphHeight 200, minRange 40,
            // rangeSpan 5: 42.5 gives 30 + (200 - 0.5 * 200) = 130.
            float temp = topMargin + (graphHeight - (float) (temperature - minRange) /
                    rangeSpan * graphHeight);
            final float tempPos = graphBottom - strokeWidth;
            // Y is clamped to one stroke width above graphBottom so the line is not cut off at the
            // bottom edge.
            point.y = temp < tempPos ? temp : tempPos;

            // save the seventh value and point (for display circle)
            if (i == 6) {
                currentPoint = point;
                currentValue = temperature;
            }

            points.add(point);
        }
    }

    private void initPaints() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setDither(true);
        fillPaint.setFilterBitmap(true);
        fillPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor("#FFFFFF"));
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        strokeBlurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokeBlurPaint.setDither(true);
        strokeBlurPaint.setFilterBitmap(true);
        strokeBlurPaint.setStyle(Paint.Style.STROKE);
        strokeBlurPaint.setStrokeCap(Paint.Cap.ROUND);
        strokeBlurPaint.setStrokeJoin(Paint.Join.ROUND);
        strokeBlurPaint.setStrokeWidth(strokeWidth);
        // Paint.set copies every attribute of linePaint, so the blur paint takes linePaint's white
        // colour, width and round caps; the mask filter is added after so the copy does not drop
        // it.
        strokeBlurPaint.set(linePaint);
        strokeBlurPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));

        centerLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerLabelPaint.setTextAlign(Paint.Align.CENTER);
        centerLabelPaint.setTextSize(textSize);
        centerLabelPaint.setColor(Color.WHITE);

        rightLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightLabelPaint.setTextAlign(Paint.Align.RIGHT);
        rightLabelPaint.setTextSize(textSize);
        rightLabelPaint.setColor(Color.WHITE);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(0x26FFFFFF);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);

        // Copies gridPaint so the tick colour and width match.
        gridDividerPaint = new Paint(gridPaint);

        circlePaint = new Paint();
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
    }

    /**
     * Draws six 1-pixel ticks at columnWidth * 1..6; gridRect's top and bottom come from
     * measureViewport, so that must run first.
     */
    private void drawGrid(Canvas canvas) {
        for (int i = 1; i < 7; i++) {
            gridRect.left = columnWidth * i;
            gridRect.right = gridRect.left + 1;
            canvas.drawRect(gridRect, gridDividerPaint);
        }
    }

    private void updateRange(List<Double> values) {

        if (values == null || values.isEmpty()) {
            return;
        }

        for (int i = 0, n = values.size(); i < n; i++) {
            // Values are truncated to int before comparing, so 41.9 counts as 41.
            final int temp = values.get(i).intValue();
            if (i == 0) {
                minValue = maxValue = temp;
            } else {
                minValue = (minValue < temp ? minValue : temp);
                maxValue = (maxValue > temp ? maxValue : temp);
            }
        }
        // Pads one degree each side, then enforces a span of at least 5. Example: 40.7 and 41.2
        // give 39..42, span 3, so maxRange gains (5 - 3) / 2 = 1 to 43 and minRange becomes 38.
        // With span 4 integer division adds 0 and only minRange moves down.
        maxRange = maxValue + 1;
        minRange = minValue - 1;
        rangeSpan = maxRange - minRange;
        if (rangeSpan < 5) {

            maxRange += (5 - rangeSpan) / 2;
            minRange = maxRange - 5;
            rangeSpan = 5;
        }

    }

    private void drawLabels(Canvas canvas) {
        for (int i = 0; i < 2; i++) {
            // Row 0 is graphBottom, labelled minRange; row 5 is graphBottom - 5 * rowHeight, near
            // topMargin, labelled maxRange.
            int row = i == 1 ? 5 : 0;
            int result = i == 1 ? maxRange : minRange;

            // row y position
            int y = graphBottom - row * rowHeight;
            if (unitSettings.getTemperatureUnit() == 1) {
                // Unit 1 converts Celsius to Fahrenheit and rounds; 40 becomes 40 * 9 / 5 + 32 =
                // 104.
                result = Math.round(result * 9 / 5f + 32);
            }

            // Labels are right-aligned at labelOffsetX from the right edge and drawn labelOffsetY
            // above their row.
            canvas.drawText(String.valueOf(result) + getUnitString(), viewWidth - labelOffsetX,
                    y - labelOffsetY, rightLabelPaint);
        }
    }

    /**
     * build stroke & fill paths
     */
    private void buildPath(List<PointF> points) {
        // Empty or null input leaves the previous paths untouched. The paths are created once and
        // reset on each call.
        if (points == null || points.size() == 0) {
            return;
        }

        if (fillPath == null || strokePath == null) {
            strokePath = new Path();
            fillPath = new Path();

        }

        strokePath.reset();
        fillPath.reset();

        PointF point1;
        PointF point2;

        float x;
        float y;

        int lastX = viewWidth;
        for (int i = 0; i < points.size() - 1; i++) {
            x = points.get(i).x;
            y = points.get(i).y;

            if (i == 0) {
                fillPath.moveTo(x, y);
                strokePath.moveTo(x, y);
            }

            point1 = points.get(i);
            point2 = points.get(i + 1);

            // record last x
            if (i == points.size() - 2) {
                // The last point's x becomes the right edge of the filled area.
                lastX = (int) point2.x;
            }

            // control point
            final float cx = (point1.x + point2.x) / 2f;
            // Both control points sit at the horizontal midpoint, one at the start's height and
            // one at the end's, so each segment leaves and enters its points flat and neighbouring
            // segments join smoothly.
            final float cy = point1.y;
            final float cx1 = (point1.x + point2.x) / 2f;
            final float cy1 = point2.y;

            controlPoint1.x = cx;
            controlPoint1.y = cy;
            controlPoint2.x = cx1;
            controlPoint2.y = cy1;

            // fill path is shifted down by half the stroke width
            fillPath.cubicTo(
                    controlPoint1.x, controlPoint1.y + halfStroke,
                    controlPoint2.x, controlPoint2.y + halfStroke,
                    point2.x, point2.y + halfStroke
            );

            strokePath.cubicTo(
                    controlPoint1.x, controlPoint1.y,
                    controlPoint2.x, controlPoint2.y,
                    point2.x, point2.y
            );
        }

        // Closes the fill down to graphBottom and back to x = 0, so the area under the curve is
        // filled.
        fillPath.lineTo(lastX, graphBottom);
        fillPath.lineTo(0, graphBottom);
        fillPath.close();
    }

    /**
     * refresh gradient shaders
     */
    private void refreshShaders() {
        // Paints are rebuilt if missing so the shaders always have a target.
        if (fillPaint == null || strokeBlurPaint == null) {
            initPaints();
        }
        fillPaint.setShader(fillShader);
        strokeBlurPaint.setShader(strokeShader);
    }

    /**
     * create shaders
     */
    private void createGradients() {
        // Both gradients run vertically from topMargin to graphBottom and are clamped outside that
        // band.
        fillShader = new LinearGradient(0, topMargin, 0, graphBottom, Color.parseColor("#44FFFFFF"),
                Color.parseColor("#006BE2FB"), Shader.TileMode.CLAMP);
        strokeShader = new LinearGradient(0, topMargin, 0, graphBottom, Color.parseColor("#00FFFFFF"),
                Color.parseColor("#00FFFFFF"), Shader.TileMode.CLAMP);
    }

    private void drawCurve(Canvas canvas) {

        // Drawing goes into an offscreen layer that is composited with strokeBlurPaint on restore.
        // The clip is set before the translation, so it stays in view coordinates while the curve
        // shifts by offsetX and offsetY.
        int savedCount = canvas.saveLayer(0, 0, viewWidth, viewHeight,
                strokeBlurPaint, Canvas.ALL_SAVE_FLAG);

        // set clip rect
        canvas.clipRect(clipRect);
        // translate
        canvas.translate(offsetX, offsetY);

        // stroke path (blur)
        canvas.drawPath(strokePath, strokeBlurPaint);

        // stroke path
        canvas.drawPath(strokePath, linePaint);

        // fill path
        canvas.drawPath(fillPath, fillPaint);

        // restore
        canvas.restoreToCount(savedCount);

        // The new clip edge applies to the next frame. During the first 1200 ms it grows linearly
        // (600 ms gives half of graphAreaWidth); after that it stays at graphAreaWidth plus
        // extraWidth.
        final long interval = System.currentTimeMillis() - startTime;
        if (interval < 1200L) {
            // update clip rect
            clipRight = (int) (interpolator.getInterpolation(
                    (float) interval / 1200.0F) * graphAreaWidth);

        } else {
            clipRight = (int) (graphAreaWidth + extraWidth);
        }

        // clipRect is created in onSizeChanged and must exist before the first draw.
        clipRect.right = clipRight;
    }

    /**
     * generate new value
     */
    private void generateValue() {

        // Reads the second-to-last source value, so the source list needs at least two entries.
        List<Double> prevValues = dataSource.getValues();
        if (prevValues == null || prevValues.isEmpty()) {
            return;
        }

        // nextInt(3) - 1.5 yields only -1.5, -0.5 or 0.5, so the stored value is the source value
        // shifted by one of these.
        final double nextValue = random.nextInt(3) - 1.5;

        final int i = prevValues.size();
        final double prevValue = prevValues.get(i - 2) + nextValue;

        values.add(prevValue);

        long nowTime = System.currentTimeMillis() - AppTimeUtils.getStartTime();
        if (nowTime > 0 && nowTime <= 45000L) {
            // first 45s, warmup
            pointGenerator = new WarmupCurveAnimation(
                    this, this, prevValue, prevValues.get(i - 2)
            );
        } else {
            // Shifts of 0.5 get a flat animation and -1.5 a rising one; both animate from the
            // shifted value back to the source value.
            if (Math.abs(nextValue) <= 1) {
                pointGenerator = new FlatCurveAnimation(
                        this, this, prevValue, prevValues.get(i - 2)
                );
            } else {
                pointGenerator = new RiseCurveAnimation(
                        this, this, prevValue, prevValues.get(i - 2)
                );
            }
        }
        pointGenerator.start();
        // The animation is started and advanced seven steps before the range is recomputed from
        // values.
        for (int k = 0; k < 7; k++) {
            pointGenerator.update();
        }
        updateRange(values);
    }

    /**
     * Calls update on pointGenerator first, so an animation must already exist.
     */
    private void adjustRange() {
        // update pointGenerator
        pointGenerator.update();
        if (values.isEmpty()) {
            startTime = 0;
        } else {
            // get the top value and adjust the range
            final Double topValue = values.getLast();

            // When the newest value reaches or passes an edge, the whole range shifts by whole
            // degrees and circleOffset records the pixel shift. Example: maxRange 45, span 5,
            // graphHeight 200, top 46.3 gives v = ceil(1.3) = 2, offset 2 / 5 * 200 = 80, range
            // 42..47. A value exactly at maxRange gives v = 0, so nothing moves.
            if (topValue >= maxRange) {
                final int v = (int) Math.ceil(topValue - maxRange);
                circleOffset = ((float) v / rangeSpan) * graphHeight;
                maxRange += v;
                minRange += v;
            } else if (topValue <= minRange) {
                // Mirror case below minRange: the offset is negative and both bounds drop by v.
                final int v = (int) Math.ceil(minRange - topValue);
                circleOffset = -((float) v / rangeSpan) * graphHeight;
                maxRange -= v;
                minRange -= v;
            }
        }
    }

    private void measureViewport() {
        // Before the first layout, falls back to the screen width and a dimension resource for the
        // height.
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = DensityUtil.getScreenWidth(context);
            viewHeight = resources.getDimensionPixelOffset(R.dimen.
                    cpu_path_view_height);
        }
        // bottomMargin is never assigned in this class, so graphBottom is the full view height.
        contentWidth = viewWidth;
        graphBottom = viewHeight - bottomMargin;
        graphHeight = graphBottom - topMargin;
        // Integer divisions: width 1080 gives columnWidth 154 and graphAreaWidth 926, leaving the
        // last column for the marker and labels.
        rowHeight = graphHeight / 5;
        columnWidth = contentWidth / 7;
        graphAreaWidth = contentWidth - columnWidth;
        gridRect = new Rect(0, graphBottom, 1, graphBottom + tickLength);
    }

    /**
     * get circle bitmap (singleton)
     */
    private Bitmap getCircleBitmap() {
        // Decodes once and caches the width used to centre the bitmap.
        if (circleBitmap == null) {
            circleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.snowflakes);
            circleBitmapWidth = circleBitmap.getWidth();
        }
        return circleBitmap;
    }

    /**
     * get unit string (°C or °F)
     */
    private String getUnitString() {
        // Any unit value other than 0 shows the Fahrenheit suffix, while drawLabels converts only
        // for 1.
        return unitSettings.getTemperatureUnit() == 0 ? context.getString(R.string.celsius)
                : context.getString(R.string.fahrenheit);
    }

    /**
     * start new animation
     */
    public void start() {
        // Clearing values and zeroing startTime make the next onDraw rebuild the graph from
        // scratch.
        running = true;
        startTime = 0;
        values.clear();
        postInvalidate();
    }

    /**
     * Draws nothing until start() sets running; afterwards each frame posts another invalidate, so
     * drawing never stops here.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // set draw filter (anti-alias & bitmap)
        canvas.setDrawFilter(drawFilter);
        super.onDraw(canvas);

        if (running) {

            // First frame after start(): sizing must come before generating values, and point
            // mapping before path building, since each step uses the previous one's results.
            if (startTime == 0) {
                // start time
                startTime = System.currentTimeMillis();
                lastRefreshTime = System.currentTimeMillis();

                // measure viewport
                measureViewport();

                // generate value
                generateValue();

                // update points
                updatePoints(values);

                // build path
                buildPath(points);
            }

            // Gradients depend on topMargin and graphBottom, so they are created after
            // measureViewport, once.
            if (fillShader == null || strokeShader == null) {
                // create gradient
                createGradients();

                // refresh
                refreshShaders();
            }

            // A new animator starts on every frame while the gap is at least 1200 ms, so
            // lastRefreshTime has to be moved forward (setLastRefreshTime allows this) to stop
            // repeats.
            if (System.currentTimeMillis() - lastRefreshTime >= 1200L) {
                // animate
                ValueAnimator cpuAnimator = ObjectAnimator.ofFloat(0f, 1f);
                cpuAnimator.setDuration(1000);
                cpuAnimator.addUpdateListener(new CurveUpdateListener(this));
                cpuAnimator.addListener(new CurveAnimatorListener(this));
                cpuAnimator.start();
            }

            // draw labels
            drawLabels(canvas);
            // drawGrid relies on gridRect from measureViewport, which the startTime branch above
            // has run.
            drawGrid(canvas);
            // draw curve
            if (points != null && points.size() > 1) {
                this.drawCurve(canvas);
            }

            // draw circle
            this.drawCircle(canvas);

            // post invalidate
            postInvalidate();
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // Keeps the current clipRight so a resize does not restart the reveal.
        clipRect = new Rect(0, 0, clipRight, viewHeight);
    }

    /**
     * Stored for outside code, which reads it through getStatusListener; this class never calls
     * it.
     */
    public void setCpuStatusChangeListener(CpuStatusChangeListener listener) {
        statusListener = listener;
    }
}
