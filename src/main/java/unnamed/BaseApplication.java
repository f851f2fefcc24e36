/*
 * Application.onCreate runs before any activity is created, so the start time is reset once per
 * process, after the framework's own setup.
 */
package unnamed;

import android.app.Application;

/**
 * The app's Application base. It marks when the app started, which the CPU curve's warm-up reads
 * through AppTimeUtils.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppTimeUtils.markStart();
    }
}
