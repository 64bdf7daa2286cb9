package login.ui.support;

import android.view.View;

import com.jallatro.sdk.login.LoginActivity;

public class AccountRemoveClickListener implements View.OnClickListener {
    public final LoginActivity.AccountAdapter accountAdapter;
    public final int position;
    public final String account;

    public AccountRemoveClickListener(LoginActivity.AccountAdapter accountAdapter, int position, String account) {
        this.accountAdapter = accountAdapter;
        this.position = position;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.getSavedAccounts(accountAdapter.loginActivity).remove(position);
        LoginActivity.accountAdapter.notifyDataSetChanged();
        accountAdapter.loginActivity.accountDbHelper.deleteAccount(accountAdapter.splitAccountPart(account, 0));
        if (LoginActivity.getSavedAccounts(accountAdapter.loginActivity).size() <= 0) {
            LoginActivity.popupWindow.dismiss();
            LoginActivity.popupWindow = null;
            LoginActivity.accountAdapter = null;
            LoginActivity.accountList = null;
            LoginActivity.dropDownShown = false;
        }
    }
}
