package app.game.ui;

import android.view.animation.Animation;

import com.pridalin.view.LoginActivity;

/** Restarts the button's scale animation at its end, so it loops. */
public class ScalebigAnimationListener implements Animation.AnimationListener {
    public final LoginActivity activity;
    public final Animation animation;

    public ScalebigAnimationListener(LoginActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation a) {
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

    @Override
    public void onAnimationEnd(Animation a) {
        activity.wxLoginButton.startAnimation(animation);
    }
}
