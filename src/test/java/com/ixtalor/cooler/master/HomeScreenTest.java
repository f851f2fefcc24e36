package com.ixtalor.cooler.master;

import static com.ixtalor.cooler.master.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.widget.ImageView;

import com.ixtalor.cooler.master.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import unnamed.AppPrefs;
import unnamed.CurveDataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Rule
    public TemporaryFolder thermal = new TemporaryFolder();

    private Context context;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        context = RuntimeEnvironment.getApplication();
        File zone = thermal.newFolder("thermal_zone0");
        Files.write(new File(zone, "temp").toPath(), "42500\n".getBytes());
        System.setProperty(CurveDataSource.THERMAL_DIR_PROPERTY, thermal.getRoot().getPath());
    }

    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheSensorTemperatureAndUsage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppPrefs.getInstance(context).setRequestPermission(true);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 1000;
        memoryInfo.availMem = 400;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.drawFrames(activity.realTimeCurveView, 3000);

        assertEquals(R.drawable.temp_4, imageOf(activity.tenImage));
        assertEquals(R.drawable.temp_2, imageOf(activity.oneImage));
        assertEquals(R.drawable.temp_5, imageOf(activity.floatImage));
        assertEquals(R.drawable.ic_temp_celsius, imageOf(activity.unitImage));
        assertEquals("60%", activity.mTextRam.getText().toString());
        assertEquals(60, activity.mProgressRAM.getProgress());
        assertTrue(activity.mProgressCPU.getProgress() >= 1);
    }
}
