/*
 * Counts one more use in AppPrefs on each call to record, by reading the stored number and writing
 * it back plus one.
 */
package unnamed;

import android.content.Context;

/**
 * Records a finished cooling: it counts in the stored use count, which SplashScreen reads to ask
 * for the home-screen shortcut only before the first one.
 */
public class ResultRecorder {

    private final Context context;

    public ResultRecorder(Context context) {
        this.context = context;
    }

    /**
     * @param source the screen the cooling ran on (ShortcutActivity passes 3); each counts once
     */
    public void record(int source) {
        AppPrefs appPrefs = AppPrefs.getInstance(context);
        appPrefs.setNumberUsing(appPrefs.getNumberUsing() + 1);
    }
}
