/*
 * ButterKnife's debouncing base class calls doClick for the first tap and ignores further taps
 * until it re-enables itself on a later main-thread post, so a quick double tap on the policy text
 * runs onPolicy once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.cooler.master.activity.SplashScreen;

/**
 * Debounced click handler that forwards taps on the policy text to SplashScreen.onPolicy().
 */
class SplashPolicyClickListener extends DebouncingOnClickListener {
  final SplashScreenBinding binding;
  final SplashScreen activity;
    SplashPolicyClickListener(SplashScreenBinding binding, SplashScreen activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPolicy();
    }
}
