/*
 * Removes one saved account when its delete control in the dropdown is clicked, taking it out of
 * the in-memory list, the shared adapter's display and the database.
 */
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
        LoginActivity.getAccounts(accountAdapter.loginActivity).remove(position);
        LoginActivity.accountAdapter.notifyDataSetChanged();
        // Deletes by field 0 of the entry, the account, so every stored row with that account is
        // removed, not only the one at this position.
        accountAdapter.loginActivity.dbHelper.deleteAccount(accountAdapter.split(account, 0));
        // Once the last entry is gone the popup is torn down, so the next dropdown click takes the
        // no-accounts toast path.
        if (LoginActivity.getAccounts(accountAdapter.loginActivity).size() <= 0) {
            LoginActivity.popupWindow.dismiss();
            LoginActivity.popupWindow = null;
            LoginActivity.accountAdapter = null;
            LoginActivity.accountList = null;
            LoginActivity.dropDownShown = false;
        }
    }
}
