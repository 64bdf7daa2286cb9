package app.game.ui;

import android.view.animation.Animation;

/** Loops the guide circle's animation. */
public class StarCircleAnimationListener implements Animation.AnimationListener {
    public final GameOverDialog dialog;
    public final Animation animation;

    public StarCircleAnimationListener(GameOverDialog dialog, Animation animation) {
        this.dialog = dialog;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        dialog.guideImg.startAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation a) {}
}
