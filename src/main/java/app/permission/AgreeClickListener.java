package app.permission;

import android.view.View;

import ixnenex.core.PrivacyPolicyCallback;

/**
 * Agree button: closes the prompt, then forwards to onAgree.
 */
public class AgreeClickListener implements View.OnClickListener{
    public final PermissionDialog dialog;

    public AgreeClickListener(PermissionDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        ((PrivacyPolicyCallback)this.dialog.listener).onAgree();
    }
}
