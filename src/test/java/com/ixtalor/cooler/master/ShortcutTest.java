/*
 * Robolectric tests for the one-tap cooling screen that the home-screen shortcut opens. Creating
 * it runs a blade animation and records a cooling in AppPrefs: last time, drop and use count.
 * After about four and a half seconds it shows a drop in the stored unit, or an optimized note if
 * a cooling was just recorded. Taps on the root view are ignored while the animation runs and
 * close the screen once the result is up.
 */
package com.ixtalor.cooler.master;

import static com.ixtalor.cooler.master.TestSupport.click;
import static com.ixtalor.cooler.master.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixtalor.cooler.master.activity.ShortcutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    private Context context;
    /**
     * Shared AppPrefs instance, read after each run to check what the screen stored.
     */
    private AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        context = RuntimeEnvironment.getApplication();
        prefs = AppPrefs.getInstance(context);
    }

    /** The screen as the home-screen shortcut opens it. */
    private ActivityController<ShortcutActivity> openShortcut() {
        Intent shortcut = new Intent(Intent.ACTION_VIEW).setClassName(context, ShortcutActivity.class.getName());
        return Robolectric.buildActivity(ShortcutActivity.class, shortcut);
    }

    private static double droppedDegrees(ShortcutActivity activity) {
        // Takes the first number in the text and accepts a comma decimal mark, so locales that
        // format 3,4 still parse.
        Matcher number = Pattern.compile("[0-9]+([.,][0-9]+)?").matcher(activity.textCooled.getText());
        assertTrue(number.find());
        // For example "3,4" becomes 3.4.
        return Double.parseDouble(number.group().replace(',', '.'));
    }

    @Test
    public void coolsAndShowsTheDropAfterTheBladeSpins() {
        ActivityController<ShortcutActivity> controller = openShortcut().create();
        ShortcutActivity activity = controller.get();
        assertEquals(View.GONE, activity.mLayoutResult.getVisibility());
        // An early tap must not close the screen.
        click(activity.findViewById(R.id.rootView));
        assertFalse(activity.isFinishing());
        controller.start().resume().visible();

        idle(4600);
        assertEquals(View.GONE, activity.mLayoutAnim.getVisibility());
        assertEquals(View.VISIBLE, activity.mLayoutResult.getVisibility());
        assertEquals(View.VISIBLE, activity.mViewDropped.getVisibility());
        assertEquals(View.GONE, activity.mTextOptimized.getVisibility());
        assertEquals(View.GONE, activity.mlayoutAds.getVisibility());
        double drop = droppedDegrees(activity);
        // The drop lies between 2.0 and 3.8 degrees Celsius.
        assertTrue(drop >= 2.0 && drop <= 3.8);
        assertEquals("C", activity.mTextUnit.getText().toString());
        // The stored drop is the shown one cut to an int, so 3.4 shown means 3 stored.
        assertEquals((int) drop, prefs.getTemperatureDrop());
        assertTrue(System.currentTimeMillis() - prefs.getLastTimeCooling() < 10000);
        assertEquals(1, prefs.getNumberUsing());

        click(activity.findViewById(R.id.rootView));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fahrenheitShowsTheConvertedDrop() {
        prefs.setTemperatureUnit(1);
        ShortcutActivity activity = openShortcut().setup().get();
        idle(4600);
        double drop = droppedDegrees(activity);
        // 2.0 × 1.8 = 3.6 and 3.8 × 1.8 = 6.84, the Celsius range converted.
        assertTrue(drop >= 3.6 && drop <= 6.84);
        assertEquals("F", activity.mTextUnit.getText().toString());

        click(activity.findViewById(R.id.btn_close));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reopenedWithinThreeMinutesSaysOptimized() {
        // Creating the screen is enough to record a cooling and a use.
        openShortcut().create();
        ShortcutActivity again = openShortcut().setup().get();
        idle(4600);
        assertEquals(View.VISIBLE, again.mTextOptimized.getVisibility());
        assertEquals(View.GONE, again.mViewDropped.getVisibility());
        // Both openings count as uses.
        assertEquals(2, prefs.getNumberUsing());
    }
}
