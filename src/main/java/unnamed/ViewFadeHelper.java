/*
 * Loads R.anim.fade_out anew on each call, sets the given duration on it, and starts it on the
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixtalor.cooler.master.R;

/**
 * Fades a view out with the app's fade_out animation.
 */
public class ViewFadeHelper {

    public static void fadeOut(Context context, View view, long duration, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        animation.setDuration(duration);
        // Fill-after keeps the final frame drawn after the animation ends instead of snapping
        // back; the view's visibility itself is not changed.
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
