/*
 * Redeclaring onAnimationEnd as abstract over the adapter's empty version makes every subclass
 * implement it; the other callbacks stay empty unless a subclass overrides them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose subclasses act only when the animation ends.
 */
public abstract class AnimatorEndListenerBase extends AnimatorListenerAdapter {

    @Override
    public abstract void onAnimationEnd(Animator animation);
}
