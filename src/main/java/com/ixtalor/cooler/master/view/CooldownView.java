/*
 * Draws a black-hole bitmap at the view centre that grows in, holds, spins, swells and shrinks
 * away as a progress value moves from 0 to 5. During the spin it shows a list of chip drawables
 * one at a time, each shrinking, fading and turning. onDraw paints only from the stored progress,
 * which the static setProgress writes. onSizeChanged fixes the centre and recomputes everything
 * placed around it, and setChips lays out a new chip list.
 */
package com.ixtalor.cooler.master.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.ixtalor.cooler.master.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AnimatorEndListenerBase;
import unnamed.CooldownInterpolator;
import unnamed.CooldownUpdateListener;

public class CooldownView extends View {

    private static final int ACCENT_COLOR = Color.parseColor("#38fffa");
    private static final int BLUE_COLOR = Color.parseColor("#1E88E5");

    private Paint paint;
    private Bitmap holeBitmap;
    private int holeRadius;

    private Path path;
    private RectF ringRect;
    private RectF chipRect;
    private RectF glowRect;
    private int chipIndex = 0;

    private int centerX, centerY;
    private float orbitRadius;
    private float[] outerX = new float[72];
    private float[] outerY = new float[72];
    private float[] innerX = new float[72];
    private float[] innerY = new float[72];

    private float[] chipX = new float[16];
    private float[] chipY = new float[16];

    /**
     * Starts at -1 so onDraw paints nothing until a first value is set.
     */
    private float progress = -1;

    private Random random = new Random();

    private List<Drawable> chips = new ArrayList<>();
    /**
     * Progress value at which the shown chip is swapped for the next one; each chip owns a
     * 0.2-wide window that ends here.
     */
    private float nextThreshold = 3.2f;

    public CooldownView(Context context) {
        super(context);
        initPaints(context);
    }

    public CooldownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public CooldownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public CooldownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints(context);
    }

    public static float setProgress(CooldownView view, float progress) {
        view.progress = progress;
        return progress;
    }

    // Precomputes 72 points on two concentric circles around the center
    private void computePositions() {
        double angle = -4.590952645707964E08;
        float outerR = holeRadius * 0.75f;
        orbitRadius = holeRadius * 0.8f;
        ringRect.set(centerX - orbitRadius, centerY - orbitRadius,
                centerX + orbitRadius, centerY + orbitRadius);
        for (int i = 0; i < 72; i++) {
            angle += 0.0872664675116539;
            outerX[i] = (float) (outerR * Math.cos(angle)) + centerX;
            outerY[i] = (float) (outerR * Math.sin(angle)) + centerY;
            innerX[i] = (float) (orbitRadius * Math.cos(angle)) + centerX;
            innerY[i] = (float) (orbitRadius * Math.sin(angle)) + centerY;
        }
    }

    private void initPaints(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        ringRect = new RectF();
        chipRect = new RectF();
        glowRect = new RectF();

        holeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.black_hole2);
        // Half the bitmap width serves as the radius for all geometry; the bitmap is drawn with
        // its top-left at centre minus this value, so it sits centred.
        holeRadius = holeBitmap.getWidth() / 2;
    }

    private void drawHole(Canvas canvas) {
        // The canvas is saved so restore undoes the scale or rotation; alpha is reset to opaque
        // each frame because the grow phase lowers the shared paint's alpha.
        canvas.save();
        // Phases: 0 to 1 grows from nothing; 1 to 3 drawn as is; 3 to 4 turns three full times
        // (1080 degrees); 4 to 4.2 grows to 1.2x; 4.2 to 5 shrinks back to 0. The hole fades in
        // during the first phase and is opaque after it.
        paint.setAlpha(0xFF);
        if (progress <= 1.0f) {
            canvas.scale(progress, progress, centerX, centerY);
            paint.setAlpha((int) (255 * progress));
        } else if (progress > 3.0f && progress < 4.f) {
            float c = progress - 3.0f;
            canvas.rotate(c * 1080.0f, centerX, centerY);
        } else if (progress >= 4.0f) {
            if (progress <= 4.2f) {
                // From 4 to 4.2 this gives a scale rising from 1.0 to 1.2; for example, progress
                // 4.1 scales by 1.1.
                float c = progress - 3.0f;
                canvas.scale(c, c, centerX, centerY);
            } else {
                // Continues from 1.2: at 4.2 this is 0.8 / 0.8 * 1.2 = 1.2, at 4.6 it is 0.6, and
                // at 5 it is 0.
                float c = (5.0f - progress) / 0.8f * 1.2f;
                canvas.scale(c, c, centerX, centerY);
            }
        }
        canvas.drawBitmap(holeBitmap, centerX - holeRadius, centerY - holeRadius, paint);
        canvas.restore();
    }

    // Places each chip at a random angle on a circle around the hole
    private void layoutChips() {
        if (chips != null && !chips.isEmpty()) {
            float chipDistance = holeRadius * 1.2f;
            // With holeRadius 100, each chip is centred 120 px from the view centre in a 40 by 40
            // box.
            int sz = holeRadius / 5;
            for (int i = 0; i < chips.size(); i++) {
                // The angle is uniform in [0, 2π), so each new layout, whether from a size change
                // or setChips, moves the chips.
                double angle = random.nextFloat() * 6.2831855f;
                int cx = centerX + (int) (chipDistance * Math.cos(angle));
                int cy = centerY + (int) (Math.sin(angle) * chipDistance);
                Drawable chip = chips.get(i);
                chip.setBounds(cx - sz, cy - sz, cx + sz, cy + sz);
            }
        }
    }

    private void drawChips(Canvas canvas) {
        if (progress > 3.0f && progress < 4.0f) {
            // Advances at most one chip per frame; thresholds 3.2, 3.4, 3.6 and 3.8 can be passed
            // before progress reaches 4, so up to five chips are shown.
            if (progress > nextThreshold) {
                nextThreshold += 0.2f;
                chipIndex += 1;
            }
            if (chipIndex < chips.size()) {
                Drawable chip = chips.get(chipIndex);
                // Fraction left in the current 0.2 window: just after 3.0 it is about 1, at 3.1 it
                // is (3.2 - 3.1) * 5 = 0.5, and near 3.2 it reaches 0; this one value sets alpha,
                // scale and rotation.
                float c = (nextThreshold - progress) * 5.0f;
                chip.setAlpha((int) (255 * c));
                // Scaling about the view centre rather than the chip's own centre draws the chip
                // nearer the hole as it shrinks; the rotation then turns it by up to 90 degrees
                // about its bounds' centre.
                canvas.scale(c, c, centerX, centerY);
                Rect r = chip.getBounds();
                canvas.rotate(c * 90f, r.centerX(), r.centerY());
                chip.draw(canvas);
            }
        }
    }

    public void startAnimation(AnimatorEndListenerBase listener) {
        // Animates progress from 0 to 5 over 4000 ms; the end listener is optional. Each run shows
        // the chips from the first again.
        chipIndex = 0;
        nextThreshold = 3.2f;
        ValueAnimator animator = ObjectAnimator.ofFloat(0f, 5f);
        animator.setDuration(4000l);
        animator.addUpdateListener(new CooldownUpdateListener(this));
        animator.setInterpolator(new CooldownInterpolator(this, null));
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress >= 0) {
            drawHole(canvas);
            drawChips(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The centre is half the size (a shift by one); point positions and chip bounds depend on
        // it, so both are recomputed here.
        centerX = w >> 1;
        centerY = h >> 1;
        computePositions();
        layoutChips();
    }

    /**
     * A null list is ignored; otherwise its elements are copied into the view's own list, so later
     * adds or removes on the caller's list are not seen.
     */
    public void setChips(List<Drawable> chips) {
        if (chips != null) {
            this.chips.clear();
            this.chips.addAll(chips);
            layoutChips();
        }
    }
}
