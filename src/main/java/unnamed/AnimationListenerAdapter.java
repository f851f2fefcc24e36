/*
 * Gives empty start and repeat callbacks, so that a subclass only has to write onAnimationEnd,
 * which the interface still requires.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * View animation listener whose subclasses act only when the animation ends.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
