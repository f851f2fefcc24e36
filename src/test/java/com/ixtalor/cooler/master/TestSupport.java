/*
 * Test helpers around Robolectric's main looper and reflection: resetApp clears process-wide state
 * through setStatic, idle advances the looper's clock in small steps, drawFrames adds wall-clock
 * sleeps and draws on top of idle, and click follows a tap with a full idle so that posted work
 * runs before the next call.
 */
package com.ixtalor.cooler.master;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixtalor.cooler.master.activity.ScanActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.AppPrefs;
import unnamed.CurveDataSource;

/**
 * Helpers for the tests: a clean app state, the main looper's time, and clicks.
 */
final class TestSupport {

    private TestSupport() {
    }

    /** Drops the app's process-wide state, which outlives a test in Robolectric's class loader. */
    static void resetApp() throws Exception {
        setStatic(AppPrefs.class, "instance", null);
        setStatic(CurveDataSource.class, "instance", null);
        ScanActivity.ICONS_APP.clear();
    }

    /**
     * Works only for static fields, since set gets null as its target; a name not declared on type
     * itself throws NoSuchFieldException.
     */
    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static Object field(Object target, String name) throws Exception {
        // Searches only the runtime class of target, not its superclasses.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** Runs the main looper for the given time, in steps so that endless animations don't spin. */
    static void idle(long millis) {
        // Time is rounded up to whole 50 ms steps: idle(120) runs three steps, 150 ms in all, and
        // idle(0) runs none.
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Plays the host's frames for a view that redraws itself: real time passes (the app reads the
     * wall clock), the looper runs and the view draws, every 100 ms.
     */
    static void drawFrames(View view, long millis) throws InterruptedException {
        // Math.max keeps the bitmap at least 1 by 1 for a view not yet laid out, because
        // createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        for (long done = 0; done < millis; done += 100) {
            Thread.sleep(100);
            idle(100);
            view.draw(new Canvas(bitmap));
        }
    }

    /** A tap; the looper then runs so that Butter Knife's debounce lets the next tap through. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
