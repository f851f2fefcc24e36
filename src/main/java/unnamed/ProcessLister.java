/*
 * Turns the system's list of running app processes into ProcessData entries that carry pid,
 * process name, app label and icon, kept in the order the system lists them. load asks
 * ActivityManager for the processes, maps each one to its package, and looks that package up
 * through PackageManager. When asked, it drops this app and system apps.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.github.xxa.systempanel.data.ProcessData;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The running app processes, with the label and icon of their app.
 */
public class ProcessLister {

    private final Context context;

    public ProcessLister(Context context) {
        this.context = context;
    }

    /**
     * @param onlyClearable leave out this app and system apps
     */
    public Set<ProcessData> load(boolean onlyClearable) {
        Set<ProcessData> processes = new LinkedHashSet<>();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case gives an empty set rather than an
        // exception.
        if (running == null) {
            return processes;
        }
        PackageManager packageManager = context.getPackageManager();
        for (ActivityManager.RunningAppProcessInfo info : running) {
            // A process name is its package's, with ":name" after it for the app's other processes.
            String packageName = info.processName.split(":")[0];
            ApplicationInfo appInfo;
            try {
                appInfo = packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // A process whose package PackageManager cannot resolve is skipped, so one bad
                // entry does not fail the whole list.
                continue;
            }
            if (onlyClearable && (packageName.equals(context.getPackageName())
                    || (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
                continue;
            }
            processes.add(new ProcessData(info.pid, info.processName,
                    packageManager.getApplicationLabel(appInfo).toString(), packageManager.getApplicationIcon(appInfo)));
        }
        return processes;
    }
}
