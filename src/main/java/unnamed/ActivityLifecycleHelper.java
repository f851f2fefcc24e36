/*
 * register appends a new WeakReference to one static list shared by the whole process; registering
 * the same activity twice adds two entries.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens that have been set up, weakly, so a closed screen is not held.
 */
public class ActivityLifecycleHelper {

    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    public static void register(Activity activity) {
        ACTIVITIES.add(new WeakReference<>(activity));
    }
}
