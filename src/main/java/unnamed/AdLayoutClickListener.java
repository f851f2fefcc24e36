/*
 * Forwards a tap on the main screen's native ad layout to the activity's showAd; the debouncing
 * base class filters rapid repeat taps before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.MainActivity;

class AdLayoutClickListener extends DebouncingOnClickListener {
    final MainActivityUnbinder binder;
    final MainActivity activity;

    AdLayoutClickListener(MainActivityUnbinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showAd();
    }
}
