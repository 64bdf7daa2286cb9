package app.game.ui.listener;

import android.view.View;
import android.view.animation.Animation;

import com.pridalin.view.Activity.GameRmbReviveActivity;

/** Keeps the paid-revive button beating. */
public class ReviveAnimationListener implements Animation.AnimationListener {
    public final GameRmbReviveActivity activity;
    public final View button;
    public final Animation animation;

    public ReviveAnimationListener(GameRmbReviveActivity activity, View button, Animation animation) {
        this.activity = activity;
        this.button = button;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        button.startAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation a) {}
}
