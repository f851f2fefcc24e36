/*
 * Robolectric tests for the scan-then-cool flow. Fake running processes are installed through the
 * shadow ActivityManager and PackageManager, and ScanActivity loads them on a background thread
 * into mListProcess. Ticking an app clears its entry in Exclusions, and unticking sets it.
 * Pressing cool kills the ticked packages, plays the button animation and hands over to
 * CoolingActivity, which after its own delay starts ResultActivity. ScanActivity.ICONS_APP is
 * static, so its size carries over from the scan into the cooling screen.
 */
package com.ixtalor.cooler.master;

import static com.ixtalor.cooler.master.TestSupport.click;
import static com.ixtalor.cooler.master.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.github.xxa.systempanel.data.Exclusions;
import com.ixtalor.cooler.master.activity.CoolingActivity;
import com.ixtalor.cooler.master.activity.ResultActivity;
import com.ixtalor.cooler.master.activity.ScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.Arrays;

import unnamed.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    private Context context;
    /**
     * Shadow of the system ActivityManager; it supplies the fake process list and records the last
     * package killed in the background.
     */
    private ShadowActivityManager activityManager;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        context = RuntimeEnvironment.getApplication();
        activityManager = shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
    }

    /** An installed app's running process. */
    private ActivityManager.RunningAppProcessInfo app(String packageName, String label, int flags) {
        // Installing the package lets the app look up its label and flags; without it the process
        // could not be named or filtered.
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageInfo.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        // The process info lists no package names, only the process name, which equals the package
        // here.
        return new ActivityManager.RunningAppProcessInfo(packageName, 100 + label.length(), null);
    }

    /** Waits for the background load, then lets the scan animation end. */
    private static void scan(ScanActivity activity) throws InterruptedException {
        // The list loads off the main thread, so real sleeps are needed. Up to 100 rounds of 20 ms
        // give it about two seconds before the animation time is run anyway.
        for (int i = 0; i < 100 && activity.mListProcess.getAdapter() == null; i++) {
            Thread.sleep(20);
            idle(10);
        }
        idle(2500);
    }

    @Test
    public void coolsTheTickedAppsOnly() throws Exception {
        // This app and system apps are not listed.
        activityManager.setProcesses(Arrays.asList(app("com.example.one", "App 0", 0),
                app("android.system", "System", ApplicationInfo.FLAG_SYSTEM),
                new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 99, null),
                app("com.example.two", "App 1", 0)));
        // An excluded app is still listed, just unticked.
        Exclusions.setExcluded(context, "com.example.two", true);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan(activity);

        // After the scan the scanning layout is gone and the logo is fully opaque.
        assertEquals(View.GONE, activity.mLayoutScan.getVisibility());
        assertEquals(View.VISIBLE, activity.mLayoutProcess.getVisibility());
        assertEquals(1f, activity.mLogo.getAlpha(), 0.01f);
        ListAdapter adapter = activity.mListProcess.getAdapter();
        // Two rows: the system app and this app's own process are left out.
        assertEquals(2, adapter.getCount());
        View first = adapter.getView(0, null, activity.mListProcess);
        assertEquals("App 0", ((TextView) first.findViewById(R.id.tv_app_name)).getText().toString());
        CheckBox firstTick = (CheckBox) first.findViewById(R.id.cb_app_excluded);
        assertTrue(firstTick.isChecked());
        assertFalse(((CheckBox) adapter.getView(1, null, activity.mListProcess).findViewById(R.id.cb_app_excluded)).isChecked());
        // One icon is collected per listed app.
        assertEquals(2, ScanActivity.ICONS_APP.size());

        // Unticking keeps an app out; ticking again brings it back.
        click(firstTick);
        // Clearing a tick writes the package into Exclusions at once.
        assertTrue(Exclusions.isExcluded(context, "com.example.one"));
        click(firstTick);
        assertFalse(Exclusions.isExcluded(context, "com.example.one"));

        click(activity.findViewById(R.id.btn_cool_process));
        // The last package killed is com.example.one, since com.example.two stayed unticked.
        assertEquals("com.example.one", activityManager.getBackgroundPackage());
        // Drawing frames for 500 ms plays the button animation, whose end starts the cooling
        // screen.
        TestSupport.drawFrames(activity.getWindow().getDecorView(), 500);
        Intent cooling = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoolingActivity.class.getName(), cooling.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Only create runs at first, so the back press is tested before the screen is visible.
        ActivityController<CoolingActivity> controller = Robolectric.buildActivity(CoolingActivity.class, cooling).create();
        CoolingActivity coolingActivity = controller.get();
        // Creating the cooling screen stamps the last cooling time.
        assertTrue(System.currentTimeMillis() - AppPrefs.getInstance(context).getLastTimeCooling() < 5000);
        // The two scanned icons, topped up with seven default ones.
        assertEquals(9, ScanActivity.ICONS_APP.size());
        coolingActivity.onBackPressed();
        // Back is swallowed while cooling runs.
        assertFalse(coolingActivity.isFinishing());
        controller.start().resume().visible();
        // About four seconds later the cooling screen moves on to the result.
        idle(4100);
        assertEquals(ResultActivity.class.getName(),
                shadowOf(coolingActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(coolingActivity.isFinishing());
    }

    @Test
    public void scanJustAfterACoolingGoesToTheResult() throws Exception {
        activityManager.setProcesses(Arrays.asList(app("com.example.one", "App 0", 0)));
        // A cooling one minute ago makes the scan skip the list and go to the result with
        // is_cooled set.
        AppPrefs.getInstance(context).setLastTimeCooling(System.currentTimeMillis() - 60000);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan(activity);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("is_cooled", false));
        assertTrue(activity.isFinishing());
    }
}
