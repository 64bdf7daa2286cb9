package app.game.ui;

import android.view.animation.Animation;
import android.widget.Button;

/** Keeps the go-to-game button beating. */
public class ScaleAnimationListener implements Animation.AnimationListener {
    public final GetLevelDialog dialog;
    public final Button button;
    public final Animation animation;

    public ScaleAnimationListener(GetLevelDialog dialog, Button button, Animation animation) {
        this.dialog = dialog;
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
