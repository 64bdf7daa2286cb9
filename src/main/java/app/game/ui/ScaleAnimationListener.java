package app.game.ui;

import android.view.View;
import android.view.animation.Animation;

/** Keeps a button beating: restarts its scale animation at the end. The owner (dialog or screen) is not needed. */
public class ScaleAnimationListener implements Animation.AnimationListener {
    public final View button;
    public final Animation animation;

    public ScaleAnimationListener(Object owner, View button, Animation animation) {
        this.button = button;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        // Restarting the same Animation at every end loops it until the view's animation is
        // cleared or this listener is removed.
        button.startAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation a) {}
}
