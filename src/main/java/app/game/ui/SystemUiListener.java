package app.game.ui;

import android.view.View;

import org.cocos2dx.game.XXAppActivity;

public class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final XXAppActivity activity;

    public SystemUiListener(XXAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        activity.getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
