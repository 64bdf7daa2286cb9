/*
 * Toggles a dropdown of saved accounts under the login screen's account input. The popup, its list
 * view, its adapter and the shown flag are static fields of LoginActivity, shared with the
 * item-touch and remove listeners, which reset them to null. When all of them are null, the next
 * click builds a fresh popup; otherwise clicks alternate between dismissing and showing it.
 */
package login.ui.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jallatro.sdk.login.LoginActivity;

public class AccountDropdownClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public AccountDropdownClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no saved accounts, the flag is cleared and a toast is shown instead, at most once
        // every 3000 ms: after a toast at t=0, a click at 2500 ms does nothing and a click at 3100
        // ms toasts again.
        if (LoginActivity.getAccounts(activity).size() <= 0) {
            LoginActivity.dropDownShown = false;
            if (System.currentTimeMillis() - activity.lastClickTime > 3000) {
                activity.lastClickTime = System.currentTimeMillis();
                activity.runOnUiThread(new NoAccountToastTask(this));
                return;
            }
            return;
        }
        if (LoginActivity.popupWindow == null) {
            if (LoginActivity.accountAdapter == null) {
                LoginActivity.accountAdapter = activity.new AccountAdapter(activity);
                LoginActivity.accountList = new ListView(activity);
                LoginActivity.popupWindow = new PopupWindow(LoginActivity.accountList,
                        LoginActivity.getAccountInput(activity).getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                LoginActivity.accountList.setAdapter(LoginActivity.accountAdapter);
                LoginActivity.popupWindow.showAsDropDown(LoginActivity.getAccountInput(activity));
                LoginActivity.dropDownShown = true;
            }
        } else if (LoginActivity.dropDownShown) {
            if (LoginActivity.popupWindow != null) {
                LoginActivity.popupWindow.dismiss();
            }
            LoginActivity.dropDownShown = false;
        } else if (!LoginActivity.dropDownShown) {
            if (LoginActivity.popupWindow != null) {
                LoginActivity.popupWindow.showAsDropDown(LoginActivity.getAccountInput(activity));
            }
            LoginActivity.dropDownShown = true;
        }
    }
}
