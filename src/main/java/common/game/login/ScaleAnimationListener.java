package common.game.login;

import android.view.animation.Animation;

import com.pridalin.view.LoginJMActivity;

/** Restarts LoginJMActivity's WeChat button animation at its end, so it loops. */
public class ScaleAnimationListener implements Animation.AnimationListener {
    public final LoginJMActivity activity;
    public final Animation animation;

    public ScaleAnimationListener(LoginJMActivity activity, Animation animation) {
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
        activity.wxLoginLayout.startAnimation(animation);
    }
}
