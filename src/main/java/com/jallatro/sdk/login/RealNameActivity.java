package com.jallatro.sdk.login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import res.lookup.app.helper.ResHelper;

import sdk.login.view.core.BackClickListener;
import sdk.login.view.core.ConfirmClickListener;
import sdk.login.view.core.DescClickListener;
import sdk.login.view.core.LoadingDialog;
import sdk.login.view.core.LoginModel;
import sdk.login.view.core.LoginPresenter;
import sdk.login.view.core.RealNameCallback;
import sdk.util.common.tools.CommonUtils;

public class RealNameActivity extends Activity implements RealNameCallback {
    public LoginModel loginModel;
    public Activity activity;
    public EditText nameEdit;
    public EditText idEdit;
    public Button confirmButton;
    public TextView descText;
    public ImageView backImage;
    public LoadingDialog loadingDialog;

    public static EditText getNameEdit(RealNameActivity activity) {
        return activity.nameEdit;
    }

    public static EditText getIdEdit(RealNameActivity activity) {
        return activity.idEdit;
    }

    public static LoginModel getLoginModel(RealNameActivity activity) {
        return activity.loginModel;
    }

    public static LoadingDialog getLoadingDialog(RealNameActivity activity) {
        return activity.loadingDialog;
    }

    public static Activity getActivity(RealNameActivity activity) {
        return activity.activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;
        setContentView(ResHelper.getLayoutId(activity, "activity_realname"));
        nameEdit = (EditText) findViewById(ResHelper.getViewId(activity, "editName"));
        idEdit = (EditText) findViewById(ResHelper.getViewId(activity, "editId"));
        descText = (TextView) findViewById(ResHelper.getViewId(activity, "txtDesc"));
        backImage = (ImageView) findViewById(ResHelper.getViewId(activity, "imgBack"));
        confirmButton = (Button) findViewById(ResHelper.getViewId(activity, "btnConfirm"));
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        descText.setOnClickListener(new DescClickListener(this));
        backImage.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loginModel == null) {
            loginModel = new LoginPresenter(activity, this);
        }
    }

    @Override
    public void success() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        CommonUtils.showToast(activity, "", 1);
        finish();
    }

    @Override
    public void fail(String message) {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        CommonUtils.showToast(activity, message, 1);
    }
}
