/*
 * Checks that the app starts as installed. The application object must be CoolerApplication with
 * its event logger created, and the launcher activity resolved from the package manager must be a
 * SplashScreen whose bound views and analytics field are set after setup.
 */
package com.ixtalor.cooler.master;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixtalor.cooler.master.activity.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppEventLogger;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
    }

    @Test
    public void launcherStartsTheSplashWithTheAppSetUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof CoolerApplication);
        assertNotNull(AppEventLogger.getInstance());

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // The cast fails the test with ClassCastException if the launcher activity is anything
        // other than SplashScreen.
        SplashScreen splash = (SplashScreen) activity;
        assertNotNull(splash.mCheckUser);
        assertNotNull(splash.mTvPolicy);
        assertNotNull(splash.mView);
        assertNotNull(splash.analytics);
    }
}
