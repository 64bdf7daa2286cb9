package app.game.ui;

import android.view.View;

import app.data.ReviveType;

public class DismissClickListener2 implements View.OnClickListener {
    public final RewardDialog dialog;

    public DismissClickListener2(RewardDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RewardDialog.submitChoice(dialog, ReviveType.Ad.getType(), 0, -2);
        dialog.dismiss();
    }
}
