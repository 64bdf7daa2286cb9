/*
 * Shows a full-screen dialog that animates reward icons. items must be set before the dialog is
 * shown, because onCreate reads it. onCreate adds one ImageView per non-null item at its start
 * point and plays a pop animation on it. That animation gets an AnimationEndListener holding the
 * start and end points. flyCoin slides an icon to its end point and posts the dialog's dismissal.
 */
package app.game.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jallatro.mermaid.mi.R;

/** Full-screen layer on which the reward icons pop, then fly to the resource bar. */
public class CoinFlyDialog extends Dialog {
    public CoinFlyItem[] items;

    public CoinFlyDialog(Activity activity) {
        super(activity, R.style.YS_FullScreenDialog_new);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenListener(this));
        setContentView(R.layout.reward_fly);
        FrameLayout root = (FrameLayout) findViewById(R.id.root_node);
        for (CoinFlyItem item : items) {
            if (item == null) continue;
            ImageView image = new ImageView(getContext());
            image.setBackgroundResource(item.iconRes);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The margins place the icon's top-left corner at (startX, startY) inside the
            // FrameLayout root.
            lp.setMargins(item.startX, item.startY, 0, 0);
            root.addView(image, lp);
            Animation pop = AnimationUtils.loadAnimation(getContext(), R.anim.scalebig);
            pop.setAnimationListener(new AnimationEndListener(this, image, item.startX, item.startY, item.endX, item.endY));
            image.startAnimation(pop);
        }
    }

    /** Moves the icon from (left, top) to (right, bottom), then closes the layer. */
    public void flyCoin(ImageView image, int left, int top, int right, int bottom) {
        // The deltas are relative to the icon's current position: going from (100, 800) to (300,
        // 50) moves it by (200, -750).
        TranslateAnimation fly = new TranslateAnimation(0, right - left, 0, bottom - top);
        fly.setDuration(500);
        // fillAfter keeps the icon at its end point after the 500 ms move.
        fly.setFillAfter(true);
        image.startAnimation(fly);
        // 600 ms leaves 100 ms after the flight ends before DismissRunnable runs; each icon passed
        // here posts its own.
        new Handler().postDelayed(new DismissRunnable(this), 600);
    }
}
