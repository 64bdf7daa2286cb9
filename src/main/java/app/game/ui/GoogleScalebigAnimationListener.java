package app.game.ui;

import android.view.animation.Animation;

import com.pridalin.view.LoginGoogleActivity;

/** Restarts the button's scale animation at its end, so it loops. */
public class GoogleScalebigAnimationListener implements Animation.AnimationListener {
    public final LoginGoogleActivity activity;
    public final Animation animation;

    public GoogleScalebigAnimationListener(LoginGoogleActivity activity, Animation animation) {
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
