package app.game.ui;

import android.view.animation.Animation;

import com.pridalin.view.LoginXoActivity;

/** Restarts the button's scale animation at its end, so it loops. */
public class LoginXoAutoScalebigAnimationListener implements Animation.AnimationListener {
    public final LoginXoActivity activity;
    public final Animation animation;

    public LoginXoAutoScalebigAnimationListener(LoginXoActivity activity, Animation animation) {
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
        activity.autoWxLoginButton.startAnimation(animation);
    }
}
