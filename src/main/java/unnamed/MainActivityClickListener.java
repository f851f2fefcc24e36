/*
 * Sends a tap on a main-screen view to LinkOpener.open with the activity, with no debouncing,
 * unlike the binder's listeners.
 */
package unnamed;

import android.view.View;

import com.ixtalor.cooler.master.activity.MainActivity;

public class MainActivityClickListener implements View.OnClickListener {

    final MainActivity activity;

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinkOpener.open(activity);
    }
}
