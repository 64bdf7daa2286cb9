/*
 * Makes the given button fully opaque, then attaches a go-to-game click listener to the dialog's
 * go-to-game button and starts the scale animation on it. The animation's listener receives the
 * dialog, that button and the animation.
 */
package app.game.ui;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.jallatro.mermaid.mi.R;

/**
 * 按钮动画任务
 */
public class ButtonAnimRunnable implements Runnable {
    public final GetLevelDialog dialog;
    public final Button button;

    public ButtonAnimRunnable(GetLevelDialog dialog, Button button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void run() {
        this.button.setAlpha(1.0f);
        Button gotoButton = (Button) dialog.findViewById(R.id.get_red_gotogame);
        gotoButton.setOnClickListener(new GoToGameClickListener(dialog));
        Animation animation = AnimationUtils.loadAnimation(dialog.activity, R.anim.scalebig);
        // Fill-after keeps the button at the animation's final frame instead of snapping back when
        // it ends.
        animation.setFillAfter(true);
        animation.setAnimationListener(new ScaleAnimationListener(dialog, gotoButton, animation));
        gotoButton.startAnimation(animation);
    }
}
