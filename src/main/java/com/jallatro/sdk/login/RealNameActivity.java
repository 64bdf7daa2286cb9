/*
 * Collects a name and an ID number on a real-name screen. The confirm, description and back
 * listeners each receive this activity and read its fields and state through the static getters.
 * onResume creates an AccountController with this activity as its RealNameListener. The controller
 * reports back through success, which dismisses the dialog, shows a toast and closes the screen,
 * or through fail, which shows the message and keeps the form open.
 */
package com.jallatro.sdk.login;

import app.ad.SdkUtils;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.mediation.CommonUtils;

import login.ui.support.BackClickListener;
import login.ui.support.ConfirmClickListener;
import login.ui.support.DescClickListener;
import login.ui.support.WaitingDialog;
import login.ui.support.ApiCallback;
import login.ui.support.AccountController;
import login.ui.support.RealNameListener;

public class RealNameActivity extends Activity implements RealNameListener {
    /**
     * Null until the first onResume. After that it is kept for later resumes.
     */
    public ApiCallback loginModel;
    public Activity activity;
    public EditText nameEdit;
    public EditText idEdit;
    public Button confirmButton;
    public TextView descText;
    public ImageView backImage;
    public WaitingDialog loadingDialog;

    /**
     * These static accessors let the support listeners reach this activity's views and state.
     */
    public static EditText getNameEdit(RealNameActivity activity) {
        return activity.nameEdit;
    }

    public static EditText getIdEdit(RealNameActivity activity) {
        return activity.idEdit;
    }

    public static ApiCallback getLoginModel(RealNameActivity activity) {
        return activity.loginModel;
    }

    public static WaitingDialog getLoadingDialog(RealNameActivity activity) {
        return activity.loadingDialog;
    }

    public static Activity getActivity(RealNameActivity activity) {
        return activity.activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;
        setContentView(CommonUtils.getLayoutId(activity, "activity_realname"));
        nameEdit = (EditText) findViewById(CommonUtils.getViewId(activity, "editName"));
        idEdit = (EditText) findViewById(CommonUtils.getViewId(activity, "editId"));
        descText = (TextView) findViewById(CommonUtils.getViewId(activity, "txtDesc"));
        backImage = (ImageView) findViewById(CommonUtils.getViewId(activity, "imgBack"));
        confirmButton = (Button) findViewById(CommonUtils.getViewId(activity, "btnConfirm"));
        loadingDialog = new WaitingDialog(activity);
        // Not cancelable, so only success or fail removes the dialog.
        loadingDialog.setCancelable(false);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        descText.setOnClickListener(new DescClickListener(this));
        backImage.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loginModel == null) {
            loginModel = new AccountController(activity, this);
        }
    }

    @Override
    public void success() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        SdkUtils.showToast(activity, "", Toast.LENGTH_LONG);
        finish();
    }

    @Override
    public void fail(String message) {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        SdkUtils.showToast(activity, message, Toast.LENGTH_LONG);
    }
}
