/*
 * Chains coin-fly animation steps: when an animation ends, it calls the dialog's flyCoin with the
 * stored image and four bounds, so the next flight step starts from the end of this one. Start and
 * repeat events do nothing.
 */
package app.game.ui;

import android.view.animation.Animation;
import android.widget.ImageView;

public class AnimationEndListener implements Animation.AnimationListener {
    public final CoinFlyDialog dialog;
    public final ImageView image;
    /**
     * These bounds are passed to flyCoin unchanged; this class does not read or check them.
     */
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public AnimationEndListener(CoinFlyDialog dialog, ImageView image, int left, int top, int right, int bottom){
        this.dialog = dialog;
        this.image = image;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.flyCoin(image, left, top, right, bottom);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
