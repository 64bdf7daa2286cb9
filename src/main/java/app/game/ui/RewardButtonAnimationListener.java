package app.game.ui;

import android.view.animation.Animation;
import android.widget.FrameLayout;

/** Restarts the reward button's beat animation when it ends, so it keeps beating. */
public class RewardButtonAnimationListener implements Animation.AnimationListener {
    public final GameOverDialog dialog;
    public final FrameLayout layout;
    public final Animation animation;

    public RewardButtonAnimationListener(GameOverDialog dialog, FrameLayout layout, Animation animation) {
        this.dialog = dialog;
        this.layout = layout;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        layout.startAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation a) {}
}
