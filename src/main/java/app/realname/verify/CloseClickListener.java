package app.realname.verify;

import android.view.View;

import app.login.RealNameCallback;

public class CloseClickListener implements View.OnClickListener {
    public final RealNameDialog owner;

    public CloseClickListener(RealNameDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((RealNameCallback) RealNameDialog.getListener(this.owner)).onVerifyCancel();
        this.owner.dismiss();
    }
}
