/*
 * Shows the SDK login screen, or logs in straight away when the intent extra "type" is exactly
 * "auto". In that case the form is hidden and the credentials come from the intent. The login work
 * goes to an AccountController that is given this activity as its AccountCallback, and it reports
 * back through success or fail. On success the trimmed account and password are written to shared
 * preferences, which onResume reads back to fill the fields, and they are also written to
 * LoginDbHelper. loadAccounts turns the stored records into "account|password" strings for the
 * dropdown's AccountAdapter. The click listeners in login.ui.support each receive this activity
 * and reach its views and state through the static getters.
 */
package com.jallatro.sdk.login;

import app.ad.SdkLogger;

import app.ad.SdkUtils;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.mediation.CommonUtils;

import login.ui.support.AccountRemoveClickListener;
import login.ui.support.AccountItemTouchListener;
import login.ui.support.UserAgreementClickListener;
import login.ui.support.CloseClickListener;
import login.ui.support.AccountDropdownClickListener;
import login.ui.support.ForgotPasswordClickListener;
import login.ui.support.WaitingDialog;
import login.ui.support.AccountCallback;
import login.ui.support.LoginClickListener;
import login.ui.support.LoginDbHelper;
import login.ui.support.ApiCallback;
import login.ui.support.AccountController;
import login.ui.support.RegisterClickListener;
import login.ui.support.MinorProtectionClickListener;
import login.ui.support.TouristLoginClickListener;
import login.ui.support.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends Activity implements AccountCallback {
    /**
     * The four static fields are shared by every instance of this activity, and this class never
     * assigns any of them.
     */
    public static PopupWindow popupWindow;
    public static AccountAdapter accountAdapter;
    public static ListView accountList;
    public static boolean dropDownShown;
    /**
     * Created lazily, either in the auto-login path of onCreate or in onResume, whichever runs
     * first. Both places check for null, so only one controller is made per activity.
     */
    public ApiCallback loginModel;
    public Activity activity;
    public EditText accountEdit;
    public EditText passwordEdit;
    public TextView findPwdText;
    public TextView registText;
    public TextView touristText;
    public View loginLine;
    public Button loginButton;
    public TextView agreementText;
    public TextView protectText;
    public CheckBox agreementCheckBox;
    public ImageView closeImage;
    public ImageView downListImage;
    public WaitingDialog loadingDialog;
    /**
     * Filled by loadAccounts with one "account|password" string per stored record. AccountAdapter
     * reads its count and its row entries from this list.
     */
    public List<String> accounts;
    public LoginDbHelper dbHelper;
    public long lastClickTime;

    /**
     * These static accessors let the support listeners, which hold only a LoginActivity reference,
     * read this activity's fields.
     */
    public static Activity getActivity(LoginActivity activity) {
        return activity.activity;
    }

    public static CheckBox getAgreementCheckBox(LoginActivity activity) {
        return activity.agreementCheckBox;
    }

    public static EditText getAccountInput(LoginActivity activity) {
        return activity.accountEdit;
    }

    public static EditText getPasswordInput(LoginActivity activity) {
        return activity.passwordEdit;
    }

    public static ApiCallback getLoginPresenter(LoginActivity activity) {
        return activity.loginModel;
    }

    public static WaitingDialog getLoginDialog(LoginActivity activity) {
        return activity.loadingDialog;
    }

    public static List getAccounts(LoginActivity activity) {
        return activity.accounts;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;
        System.out.println(new StringBuilder("").append(getIntent().getStringExtra("type")).toString());
        // Layouts and view ids are looked up by name through CommonUtils, so these names must
        // match the resources that ship with the app.
        setContentView(CommonUtils.getLayoutId(activity, "activity_login"));
        accountEdit = (EditText) findViewById(CommonUtils.getViewId(activity, "editAccout"));
        passwordEdit = (EditText) findViewById(CommonUtils.getViewId(activity, "editPwd"));
        loginButton = (Button) findViewById(CommonUtils.getViewId(activity, "btnLogin"));
        registText = (TextView) findViewById(CommonUtils.getViewId(activity, "txtRegist"));
        findPwdText = (TextView) findViewById(CommonUtils.getViewId(activity, "txtFindPwd"));
        registText = (TextView) findViewById(CommonUtils.getViewId(activity, "txtRegist"));
        agreementText = (TextView) findViewById(CommonUtils.getViewId(activity, "txtAgreement"));
        agreementCheckBox = (CheckBox) findViewById(CommonUtils.getViewId(activity, "chBoxAgreement"));
        protectText = (TextView) findViewById(CommonUtils.getViewId(activity, "txtProtect"));
        touristText = (TextView) findViewById(CommonUtils.getViewId(activity, "txtTourist"));
        closeImage = (ImageView) findViewById(CommonUtils.getViewId(activity, "imgClose"));
        downListImage = (ImageView) findViewById(CommonUtils.getViewId(activity, "downList"));
        loginLine = findViewById(CommonUtils.getViewId(activity, "login_line_height"));
        // Not cancelable, so the dialog stays on screen until success or fail dismisses it.
        loadingDialog = new WaitingDialog(activity);
        loadingDialog.setCancelable(false);
        dbHelper = new LoginDbHelper(getApplicationContext());
        // Any exception from loading accounts or wiring the dropdown is printed and ignored, so
        // the screen still opens.
        try {
            initAccountList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String type = getIntent().getStringExtra("type");
        // Only the exact value "auto" takes this path. Any other value, or none, falls through to
        // the normal form below.
        if (!SdkUtils.isEmpty(type) && type.equals("auto")) {
            // Automatic login: hide the form and log in with the passed credentials
            String account = getIntent().getStringExtra("s_account");
            String password = getIntent().getStringExtra("");
            ((LinearLayout) findViewById(CommonUtils.getViewId(activity, "x_login_id"))).setVisibility(View.GONE);
            SdkUtils.showToast(activity, "", Toast.LENGTH_SHORT);
            // onResume has not run yet at this point in the lifecycle, so the controller has to be
            // created here.
            if (this.loginModel == null) {
                this.loginModel = new AccountController(activity, this);
            }
            this.loginModel.loginByPassword(account, password);
            // The dialog is shown after the request starts, and success or fail dismisses it when
            // the result arrives.
            loadingDialog.show();
            // Returning here skips the listener wiring below, so in auto mode the hidden form has
            // no click handlers.
            return;
        }
        // Each listener receives this activity and works on it through the static getters.
        agreementText.setOnClickListener(new UserAgreementClickListener(this));
        protectText.setOnClickListener(new MinorProtectionClickListener(this));
        registText.setOnClickListener(new RegisterClickListener(this));
        findPwdText.setOnClickListener(new ForgotPasswordClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        touristText.setOnClickListener(new TouristLoginClickListener(this));
        closeImage.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        SdkLogger.logDebug("-----" + keyCode);
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.loginModel == null) {
            this.loginModel = new AccountController(activity, this);
        }
        // Falls back to an empty string when nothing is stored yet.
        String account = PrefsHelper.getString(activity, "account", "");
        accountEdit.setText(account);
        String password = PrefsHelper.getString(activity, "pwd", "");
        passwordEdit.setText(password);
        try {
            // When a saved account exists, the tourist option and its separator line are hidden.
            // Any exception here is printed and ignored.
            if (!account.equals("") && (!touristText.equals("") || touristText != null)) {
                touristText.setVisibility(View.GONE);
                loginLine.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void success() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        // Both values are trimmed and saved under the "account" and "pwd" keys, the same keys
        // onResume reads back. commit writes each value synchronously.
        String account = accountEdit.getText().toString().trim();
        SharedPreferences.Editor editor = this.activity.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("account", account);
        editor.commit();
        String password = passwordEdit.getText().toString().trim();
        SharedPreferences.Editor editor2 = this.activity.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor2.putString("pwd", password);
        editor2.commit();
        String currentAccount = accountEdit.getText().toString().trim();
        if (!"".equals(currentAccount) && currentAccount != null) {
            // The account is deleted and then inserted again with the current password, so the
            // stored record reflects this login. Only a non-empty account reaches the database.
            dbHelper.deleteAccount(accountEdit.getText().toString().trim());
            dbHelper.insertAccount(accountEdit.getText().toString().trim(), passwordEdit.getText().toString().trim());
            SdkUtils.showToast(this.activity, "", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        finish();
    }

    @Override
    public void fail(String message) {
        SdkUtils.showToast(activity, message, Toast.LENGTH_LONG);
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Rebuilds the accounts list from scratch on each call. Each entry is joined as account + "|"
     * + password, and AccountAdapter.split takes it apart again. The list is assigned before the
     * database read, so after an exception it may be partly filled but is never null.
     */
    public void loadAccounts() {
        try {
            accounts = new ArrayList<>();
            ArrayList<LoginDbHelper.AccountRecord> list = dbHelper.loadAccounts();
            if (list.size() > 0) {
                for (LoginDbHelper.AccountRecord account : list) {
                    SdkLogger.logDebug("logindbHelper=" + account.account);
                    accounts.add(account.account + "|" + account.password);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after downListImage has been found in onCreate, because it attaches the dropdown
     * listener to that view.
     */
    public void initAccountList() throws Exception {
        loadAccounts();
        downListImage.setOnClickListener(new AccountDropdownClickListener(this));
    }

    /**
     * Lists the saved accounts in the dropdown. It reads the outer activity's list through
     * getAccounts on every call, so a list rebuilt by loadAccounts appears once the adapter is
     * redrawn.
     */
    public class AccountAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public String currentAccount;
        public Context context;
        public LoginActivity loginActivity = LoginActivity.this;

        public AccountAdapter(Context context) {
            this.context = context;
        }

        // Splits an "account|password" entry: index 0 gives the account, any other index the password
        public String split(String entry, int index) {
            if (entry.contains("|")) {
                // Example: "tom|abc" gives "tom" for index 0 and "abc" for index 1. "tom|" splits
                // to one part because trailing empty strings are dropped, so index 1 yields an
                // empty string. An entry of just "|" splits to no parts and is returned unchanged,
                // as is any entry without a bar.
                String[] parts = entry.split("\\|");
                if (parts.length > 0) {
                    if (index == 0) {
                        return parts[0];
                    }
                    entry = parts.length > 1 ? parts[1] : "";
                }
            }
            return entry;
        }

        @Override
        public int getCount() {
            return LoginActivity.getAccounts(LoginActivity.this).size();
        }

        @Override
        public View getView(int position, View view, ViewGroup group) {
            String entry = (String) LoginActivity.getAccounts(LoginActivity.this).get(position);
            // This field is overwritten on every bind, so it holds the account of the row bound
            // most recently.
            currentAccount = split(entry, 0);
            ViewHolder holder;
            if (view == null) {
                inflater = LayoutInflater.from(this.context);
                view = inflater.inflate(this.context.getResources().getIdentifier("popup", "layout", this.context.getPackageName()), null);
                holder = new ViewHolder();
                holder.accountText = (TextView) view.findViewById(CommonUtils.getViewId(this.context, "tv_account"));
                holder.deleteButton = (ImageButton) view.findViewById(CommonUtils.getViewId(this.context, "ibtn_delete"));
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (holder != null) {
                // The row, its text and its delete button all get the list position as their view
                // id.
                view.setId(position);
                holder.accountText.setId(position);
                holder.deleteButton.setId(position);
                holder.accountText.setText(currentAccount);
                // Listeners are recreated on every bind so that they carry this row's entry and
                // position rather than those of the recycled row.
                holder.accountText.setOnTouchListener(new AccountItemTouchListener(this, entry));
                holder.deleteButton.setOnClickListener(new AccountRemoveClickListener(this, position, entry));
            }
            return view;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            public TextView accountText;
            public ImageButton deleteButton;

            public ViewHolder() {}
        }
    }
}
