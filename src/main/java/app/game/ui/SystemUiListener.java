package app.game.ui;

import android.view.View;

public class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final GameActivity activity;

    public SystemUiListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        activity.getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
