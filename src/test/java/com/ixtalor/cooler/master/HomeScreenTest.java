/*
 * Exercises the home screen and the temperature curve under Robolectric, feeding them known sensor
 * readings through a temporary folder laid out like the thermal zone tree. setUp points
 * CurveDataSource at that folder through a system property and fixes the memory figures, so each
 * test reads known values. grantAndAcknowledge clears the permission and explainer steps for tests
 * that need the monitor running. The tests then check digit images, usage bars, dialogs, button
 * targets, curve animations and data-source behaviour.
 */
package com.ixtalor.cooler.master;

import static com.ixtalor.cooler.master.TestSupport.click;
import static com.ixtalor.cooler.master.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalor.cooler.master.activity.MainActivity;
import com.ixtalor.cooler.master.activity.ScanActivity;
import com.ixtalor.cooler.master.activity.SettingActivity;
import com.ixtalor.cooler.master.dialog.HomeGiftDialog;
import com.ixtalor.cooler.master.view.RealTimeCurveView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.AppTimeUtils;
import unnamed.CurveAnimation;
import unnamed.CurveDataSource;
import unnamed.FlatCurveAnimation;
import unnamed.RiseCurveAnimation;
import unnamed.WarmupCurveAnimation;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * A fresh folder for each test, deleted afterwards, laid out like the thermal zone directory.
     */
    @Rule
    public TemporaryFolder thermal = new TemporaryFolder();

    private Context context;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        context = RuntimeEnvironment.getApplication();
        // Zone readings are in thousandths of a degree, so 42500 means 42.5 °C.
        writeZone("thermal_zone0", "42500");
        System.setProperty(CurveDataSource.THERMAL_DIR_PROPERTY, thermal.getRoot().getPath());
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 1000 total and 400 available leave 600 in use, which is the 60% the RAM checks expect.
        memoryInfo.totalMem = 1000;
        memoryInfo.availMem = 400;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
    }

    private void writeZone(String zone, String temp) throws Exception {
        File folder = new File(thermal.getRoot(), zone);
        folder.mkdirs();
        // Each zone is a folder holding a temp file with the reading and a trailing newline;
        // writing again replaces the reading.
        Files.write(new File(folder, "temp").toPath(), (temp + "\n").getBytes());
    }

    private void grantAndAcknowledge() {
        // Granting the permission keeps the rationale dialog away, and setting the request flag
        // skips the explainer, so MainActivity starts monitoring at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppPrefs.getInstance(context).setRequestPermission(true);
    }

    private static int imageOf(ImageView view) {
        // Compares drawables by the resource id they were created from, which the shadow records.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheSensorTemperatureAndUsage() throws Exception {
        grantAndAcknowledge();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.drawFrames(activity.realTimeCurveView, 3000);

        // 42.5 °C splits into tens 4, ones 2 and tenths 5; below 100 the hundreds image stays
        // hidden.
        assertEquals(View.GONE, activity.hundredImage.getVisibility());
        assertEquals(R.drawable.temp_4, imageOf(activity.tenImage));
        assertEquals(R.drawable.temp_2, imageOf(activity.oneImage));
        assertEquals(R.drawable.temp_5, imageOf(activity.floatImage));
        assertEquals(R.drawable.ic_temp_celsius, imageOf(activity.unitImage));
        // The RAM text and bar both follow the 60% set up in setUp.
        assertEquals("60%", activity.mTextRam.getText().toString());
        assertEquals(60, activity.mProgressRAM.getProgress());
        // The CPU figure is not fixed by the test, so only a floor and a text that matches the bar
        // are checked.
        assertTrue(activity.mProgressCPU.getProgress() >= 1);
        assertEquals(activity.mProgressCPU.getProgress() + "%", activity.mTextCPU.getText().toString());
    }

    @Test
    public void fahrenheitShowsTheHundredsDigit() throws Exception {
        grantAndAcknowledge();
        // Unit 1 selects Fahrenheit, as the ic_temp_f check below confirms.
        AppPrefs.getInstance(context).setTemperatureUnit(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.drawFrames(activity.realTimeCurveView, 3000);

        // 42.5 °C is 108.5 °F
        assertEquals(View.VISIBLE, activity.hundredImage.getVisibility());
        assertEquals(R.drawable.temp_1, imageOf(activity.hundredImage));
        assertEquals(R.drawable.temp_0, imageOf(activity.tenImage));
        assertEquals(R.drawable.temp_8, imageOf(activity.oneImage));
        assertEquals(R.drawable.temp_5, imageOf(activity.floatImage));
        assertEquals(R.drawable.ic_temp_f, imageOf(activity.unitImage));

        // 37.76 °C is 99.968 °F, shown rounded as 100.0
        writeZone("thermal_zone0", "37760");
        // The rounding carries into the hundreds, so the hundreds image must stay visible with 1
        // and the other digits must read 0, 0 and 0.
        TestSupport.drawFrames(activity.realTimeCurveView, 10000);
        assertEquals(View.VISIBLE, activity.hundredImage.getVisibility());
        assertEquals(R.drawable.temp_1, imageOf(activity.hundredImage));
        assertEquals(R.drawable.temp_0, imageOf(activity.tenImage));
        assertEquals(R.drawable.temp_0, imageOf(activity.oneImage));
        assertEquals(R.drawable.temp_0, imageOf(activity.floatImage));

        // 95 °C is 203 °F
        activity.onCpuStatusChanged(95);
        // onCpuStatusChanged receives the Celsius value directly, without going through the zone
        // files.
        assertEquals(R.drawable.temp_2, imageOf(activity.hundredImage));
        assertEquals(R.drawable.temp_0, imageOf(activity.tenImage));
        assertEquals(R.drawable.temp_3, imageOf(activity.oneImage));
    }

    @Test
    public void withoutThePermissionTheRationaleLeadsToSettingsOrQuits() {
        // With the permission not granted, setup leaves a dialog showing the read-permission
        // rationale.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.read_external_permission_rationale),
                ((TextView) dialog.findViewById(R.id.dlg_msg)).getText().toString());

        click(dialog.findViewById(R.id.positive_btn));
        // The positive button opens this app's details page in system settings, the same intent
        // that LinkOpener.open(Activity) builds.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", context.getPackageName(), null), settings.getData());

        // The negative button finishes the activity.
        click(dialog.findViewById(R.id.negative_btn));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void explainerIsAcknowledgedOnceThenTheMonitorStarts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dlg_msg)).getText().toString()
                .contains(context.getString(R.string.app_name)));
        // Before the explainer is acknowledged, the curve view's statusListener is still null, so
        // the activity is not yet wired to it.
        assertNull(TestSupport.field(activity.realTimeCurveView, "statusListener"));

        click(dialog.findViewById(R.id.positive_btn));
        assertTrue(AppPrefs.getInstance(context).isRequestPermission());
        // Identity comparison: the activity itself must now be the curve view's listener.
        assertTrue(TestSupport.field(activity.realTimeCurveView, "statusListener") == activity);
        TestSupport.drawFrames(activity.realTimeCurveView, 3000);
        assertEquals(R.drawable.temp_4, imageOf(activity.tenImage));
    }

    @Test
    public void buttonsOpenSettingsScanAndGift() {
        grantAndAcknowledge();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stand-in loads no ad, so the ad block hides itself.
        idle(100);
        assertEquals(View.GONE, activity.mLayoutAd.getVisibility());

        click(activity.findViewById(R.id.img_setting));
        // Each getNextStartedActivity call removes the intent it returns, so the three checks see
        // the three clicks in order.
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.btn_scan_app));
        assertEquals(ScanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.mLayoutAd);
        assertEquals(HomeGiftDialog.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void curveRunsStepTowardsTheirTargetsAndCapAJump() throws Exception {
        RealTimeCurveView view = new RealTimeCurveView(context);
        // values is the view's own list, which the animations append to, so clearing it between
        // runs keeps each run's output apart.
        List<Double> values = RealTimeCurveView.getValues(view);
        CurveAnimation warmup = new WarmupCurveAnimation(view, view, 40, 46);
        warmup.start();
        for (int i = 0; i < 3; i++) {
            warmup.update();
        }
        // The warm-up from 40 to 46 moves a third of 6 per step.
        assertEquals(Arrays.asList(42.0, 44.0, 46.0), values);

        values.clear();
        CurveAnimation flat = new FlatCurveAnimation(view, view, 42, 42.5);
        flat.start();
        flat.update();
        flat.update();
        for (double value : values) {
            // Each value the flat run produced must lie within 0.25 of 42.5.
            assertEquals(42.5, value, 0.25);
        }

        // After the warm-up, a jump of 10 degrees rises one degree a refresh and at most 5.
        TestSupport.setStatic(AppTimeUtils.class, "startTime", System.currentTimeMillis() - 60000);
        writeZone("thermal_zone0", "52500");
        values.clear();
        CurveAnimation rise = new RiseCurveAnimation(view, view, 40, 42.5);
        rise.start();
        for (int i = 0; i < 3; i++) {
            rise.update();
        }
        // ceil(2.5) gives three steps: 41 and 42, then the last one capped at 42.5.
        assertEquals(Arrays.asList(41.0, 42.0, 42.5), values);
        for (int i = 0; i < 5; i++) {
            RealTimeCurveView.adjustRange(view);
        }
        // Entries 3 to 7 come from adjustRange, each one degree above the last, climbing from 42.5
        // towards the 52.5 reading.
        assertEquals(Arrays.asList(43.5, 44.5, 45.5, 46.5, 47.5), values.subList(3, 8));
        // A finished run holds its end.
        rise.update();
        assertEquals(42.5, values.get(8), 0.001);
    }

    @Test
    public void dataSourceReadsTheHottestZoneAndKeepsTheLastReading() throws Exception {
        // A cooling_device folder sits beside the zones; the checks below expect 51.0, not its
        // 99.0, as the second value.
        writeZone("thermal_zone1", "51000");
        writeZone("cooling_device0", "99000");
        CurveDataSource source = CurveDataSource.getInstance();
        List<Double> values = source.getValues();
        assertEquals(2, values.size());
        assertEquals(51.0, values.get(1), 0.001);

        // An unreadable zone is left out; with none left the last reading stands.
        writeZone("thermal_zone1", "broken");
        // With zone1 unreadable, the reading falls back to zone0's 42.5.
        assertEquals(42.5, source.getLatestValue(), 0.001);
        new File(thermal.getRoot(), "thermal_zone0/temp").delete();
        assertEquals(42.5, source.getLatestValue(), 0.001);
        for (int i = 0; i < 10; i++) {
            source.getLatestValue();
        }
        // After ten more readings, the value list is expected to hold 8 entries.
        assertEquals(8, source.getValues().size());

        assertEquals(60, CurveDataSource.getRamUsage(context));
    }
}
