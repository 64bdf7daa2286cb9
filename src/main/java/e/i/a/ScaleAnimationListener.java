package e.i.a;

import android.view.animation.Animation;

import com.pridalin.view.LoginOldActivity;

/** Restarts LoginOldActivity's WeChat button animation at its end, so it loops. */
public class ScaleAnimationListener implements Animation.AnimationListener {
    public final LoginOldActivity activity;
    public final Animation animation;

    public ScaleAnimationListener(LoginOldActivity activity, Animation animation) {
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
        activity.wxLoginView.startAnimation(animation);
    }
}
