package login.ui.support;

import android.view.MotionEvent;
import android.view.View;

import com.jallatro.sdk.login.LoginActivity;

public class AccountItemTouchListener implements View.OnTouchListener {
    public final LoginActivity.AccountAdapter accountAdapter;
    public final String account;

    public AccountItemTouchListener(LoginActivity.AccountAdapter accountAdapter, String account) {
        this.accountAdapter = accountAdapter;
        this.account = account;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LoginActivity.popupWindow.dismiss();
        LoginActivity.popupWindow = null;
        LoginActivity.accountAdapter = null;
        LoginActivity.accountListView = null;
        LoginActivity.listShown = false;
        LoginActivity.getAccountEdit(accountAdapter.loginActivity).setText(accountAdapter.split(account, 0));
        LoginActivity.getPasswordEdit(accountAdapter.loginActivity).setText(accountAdapter.split(account, 1));
        return true;
    }
}
