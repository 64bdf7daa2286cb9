package app.game.ui;

import android.view.animation.Animation;

/** Loops the guide hand's animation. */
public class HeadAnimationListener implements Animation.AnimationListener {
    public final GameOverDialog dialog;
    public final Animation animation;

    public HeadAnimationListener(GameOverDialog dialog, Animation animation) {
        this.dialog = dialog;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        dialog.guideHead.startAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation a) {}
}
