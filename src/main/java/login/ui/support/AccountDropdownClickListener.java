package login.ui.support;

import android.view.View;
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
        if (LoginActivity.getAccounts(activity).size() <= 0) {
            LoginActivity.listShown = false;
            if (System.currentTimeMillis() - activity.lastTime > 3000) {
                activity.lastTime = System.currentTimeMillis();
                activity.runOnUiThread(new NoAccountToastTask(this));
                return;
            }
            return;
        }
        if (LoginActivity.popupWindow == null) {
            if (LoginActivity.accountAdapter == null) {
                LoginActivity.accountAdapter = activity.new AccountAdapter(activity);
                LoginActivity.accountListView = new ListView(activity);
                LoginActivity.popupWindow = new PopupWindow(LoginActivity.accountListView,
                        LoginActivity.getAccountEdit(activity).getWidth(), -2);
                LoginActivity.accountListView.setAdapter(LoginActivity.accountAdapter);
                LoginActivity.popupWindow.showAsDropDown(LoginActivity.getAccountEdit(activity));
                LoginActivity.listShown = true;
            }
        } else if (LoginActivity.listShown) {
            if (LoginActivity.popupWindow != null) {
                LoginActivity.popupWindow.dismiss();
            }
            LoginActivity.listShown = false;
        } else if (!LoginActivity.listShown) {
            if (LoginActivity.popupWindow != null) {
                LoginActivity.popupWindow.showAsDropDown(LoginActivity.getAccountEdit(activity));
            }
            LoginActivity.listShown = true;
        }
    }
}
