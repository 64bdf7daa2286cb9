package com.jallatro.sdk.login;

import android.app.Activity;
import android.app.Dialog;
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

import res.lookup.app.helper.ResHelper;

import sdk.login.view.core.AccountDeleteClickListener;
import sdk.login.view.core.AccountTouchListener;
import sdk.login.view.core.AgreementClickListener;
import login.ui.support.CloseClickListener;
import sdk.login.view.core.DropDownClickListener;
import sdk.login.view.core.FindPwdClickListener;
import sdk.login.view.core.LoadingDialog;
import login.ui.support.LoginCallback;
import login.ui.support.LoginClickListener;
import login.ui.support.LoginDbHelper;
import sdk.login.view.core.LoginModel;
import sdk.login.view.core.LoginPresenter;
import sdk.login.view.core.OpenRegistClickListener;
import sdk.login.view.core.ProtectClickListener;
import sdk.login.view.core.TouristClickListener;
import sdk.login.view.core.store.SpUtil;
import sdk.util.common.tools.CommonUtils;
import sdk.util.common.tools.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends Activity implements LoginCallback {
    public static PopupWindow popupWindow;
    public static AccountAdapter accountAdapter;
    public static ListView accountListView;
    public static boolean listShown;
    public LoginModel loginModel;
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
    public LoadingDialog loadingDialog;
    public List<String> accounts;
    public LoginDbHelper dbHelper;
    public long lastTime;

    public static Activity getActivity(LoginActivity activity) {
        return activity.activity;
    }

    public static CheckBox getAgreementCheckBox(LoginActivity activity) {
        return activity.agreementCheckBox;
    }

    public static EditText getAccountEdit(LoginActivity activity) {
        return activity.accountEdit;
    }

    public static EditText getPasswordEdit(LoginActivity activity) {
        return activity.passwordEdit;
    }

    public static LoginModel getLoginModel(LoginActivity activity) {
        return activity.loginModel;
    }

    public static LoadingDialog getLoadingDialog(LoginActivity activity) {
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
        setContentView(ResHelper.getLayoutId(activity, "activity_login"));
        accountEdit = (EditText) findViewById(ResHelper.getViewId(activity, "editAccout"));
        passwordEdit = (EditText) findViewById(ResHelper.getViewId(activity, ""));
        loginButton = (Button) findViewById(ResHelper.getViewId(activity, "btnLogin"));
        registText = (TextView) findViewById(ResHelper.getViewId(activity, "txtRegist"));
        findPwdText = (TextView) findViewById(ResHelper.getViewId(activity, "txtFindPwd"));
        registText = (TextView) findViewById(ResHelper.getViewId(activity, "txtRegist"));
        agreementText = (TextView) findViewById(ResHelper.getViewId(activity, "txtAgreement"));
        agreementCheckBox = (CheckBox) findViewById(ResHelper.getViewId(activity, "chBoxAgreement"));
        protectText = (TextView) findViewById(ResHelper.getViewId(activity, "txtProtect"));
        touristText = (TextView) findViewById(ResHelper.getViewId(activity, "txtTourist"));
        closeImage = (ImageView) findViewById(ResHelper.getViewId(activity, "imgClose"));
        downListImage = (ImageView) findViewById(ResHelper.getViewId(activity, "downList"));
        loginLine = findViewById(ResHelper.getViewId(activity, "login_line_height"));
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);
        dbHelper = new LoginDbHelper(getApplicationContext());
        try {
            initAccountList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String type = getIntent().getStringExtra("type");
        if (!CommonUtils.isEmpty(type) && type.equals("auto")) {
            // Automatic login: hide the form and log in with the passed credentials
            String account = getIntent().getStringExtra("s_account");
            String password = getIntent().getStringExtra("");
            ((LinearLayout) findViewById(ResHelper.getViewId(activity, "x_login_id"))).setVisibility(8);
            CommonUtils.showToast(activity, "", 0);
            if (this.loginModel == null) {
                this.loginModel = new LoginPresenter(activity, this);
            }
            this.loginModel.login(account, password);
            loadingDialog.show();
            return;
        }
        agreementText.setOnClickListener(new AgreementClickListener(this));
        protectText.setOnClickListener(new ProtectClickListener(this));
        registText.setOnClickListener(new OpenRegistClickListener(this));
        findPwdText.setOnClickListener(new FindPwdClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        touristText.setOnClickListener(new TouristClickListener(this));
        closeImage.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        LogUtil.log("-----" + keyCode);
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.loginModel == null) {
            this.loginModel = new LoginPresenter(activity, this);
        }
        String account = SpUtil.getString(activity, "account", "");
        accountEdit.setText(account);
        String password = SpUtil.getString(activity, "", "");
        passwordEdit.setText(password);
        try {
            if (!account.equals("") && (!touristText.equals("") || touristText != null)) {
                touristText.setVisibility(8);
                loginLine.setVisibility(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void success() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Context context = this.activity;
        String account = accountEdit.getText().toString().trim();
        SharedPreferences.Editor editor = context.getSharedPreferences(SpUtil.PREFS_NAME, 0).edit();
        editor.putString("account", account);
        editor.commit();
        Context context1 = this.activity;
        String password = passwordEdit.getText().toString().trim();
        SharedPreferences.Editor editor2 = context1.getSharedPreferences(SpUtil.PREFS_NAME, 0).edit();
        editor2.putString("", password);
        editor2.commit();
        String currentAccount = accountEdit.getText().toString().trim();
        if (!"".equals(currentAccount) && currentAccount != null) {
            dbHelper.deleteAccount(accountEdit.getText().toString().trim());
            dbHelper.saveAccount(accountEdit.getText().toString().trim(), passwordEdit.getText().toString().trim());
            CommonUtils.showToast(this.activity, "", 0);
            finish();
            return;
        }
        finish();
    }

    @Override
    public void fail(String message) {
        CommonUtils.showToast(activity, message, 1);
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void loadAccounts() {
        try {
            accounts = new ArrayList<>();
            ArrayList<LoginDbHelper.Account> list = dbHelper.getAccounts();
            if (list.size() > 0) {
                for (LoginDbHelper.Account account : list) {
                    LogUtil.log("logindbHelper=" + account.account);
                    accounts.add(account.account + "|" + account.password);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initAccountList() throws Exception {
        loadAccounts();
        downListImage.setOnClickListener(new DropDownClickListener(this));
    }

    public class AccountAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public String currentAccount;
        public Context context;

        public AccountAdapter(Context context) {
            this.context = context;
        }

        // Splits an "account|password" entry: index 0 gives the account, any other index the password
        public String split(String entry, int index) {
            if (entry.contains("|")) {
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
            currentAccount = split(entry, 0);
            ViewHolder holder;
            if (view == null) {
                inflater = LayoutInflater.from(this.context);
                LayoutInflater layoutInflater = inflater;
                Context context = this.context;
                view = layoutInflater.inflate(context.getResources().getIdentifier("popup", "layout", context.getPackageName()), null);
                holder = new ViewHolder();
                holder.accountText = (TextView) view.findViewById(ResHelper.getViewId(this.context, "tv_account"));
                holder.deleteButton = (ImageButton) view.findViewById(ResHelper.getViewId(this.context, "ibtn_delete"));
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (holder != null) {
                view.setId(position);
                holder.accountText.setId(position);
                holder.deleteButton.setId(position);
                holder.accountText.setText(currentAccount);
                holder.accountText.setOnTouchListener(new AccountTouchListener(this, entry));
                holder.deleteButton.setOnClickListener(new AccountDeleteClickListener(this, position, entry));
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
