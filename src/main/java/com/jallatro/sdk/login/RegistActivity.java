package com.jallatro.sdk.login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.lookup.app.helper.ResHelper;

import sdk.login.view.core.LoadingDialog;
import sdk.login.view.core.LoginModel;
import sdk.login.view.core.LoginPresenter;
import sdk.login.view.core.RealNameClickListener;
import sdk.login.view.core.RegistAgreementClickListener;
import sdk.login.view.core.RegistBackClickListener;
import sdk.login.view.core.RegistCallback;
import sdk.login.view.core.RegistSubmitClickListener;
import sdk.login.view.core.SendCodeClickListener;
import sdk.login.view.core.StepRunnable;
import sdk.login.view.core.store.SpUtil;
import sdk.util.common.tools.CommonUtils;

public class RegistActivity extends Activity implements RegistCallback {
    public LoadingDialog loadingDialog;
    public LoginModel loginModel;
    public Activity activity;
    public ImageView backImage;
    public TextView titleText;
    public TextView realNameText;
    public TextView agreementText;
    public EditText accountEdit;
    public Button sendButton;
    public Button registButton;
    public ImageView step1Image;
    public View step1RightView;
    public TextView step1Text;
    public ImageView step2Image;
    public View step2LeftView;
    public View step2RightView;
    public TextView step2Text;
    public ImageView step3Image;
    public View step3LeftView;
    public TextView step3Text;
    public EditText inputEdit;
    public CheckBox agreeCheckBox;
    public LinearLayout agreeLayout;
    public String inputValue;
    public CodeTimer timer;
    public int step = 1;
    public String operation = "register";

    public static CheckBox getAgreeCheckBox(RegistActivity activity) {
        return activity.agreeCheckBox;
    }

    public static int getStep(RegistActivity activity) {
        return activity.step;
    }

    public static TextView getStep1Text(RegistActivity activity) {
        return activity.step1Text;
    }

    public static View getStep1RightView(RegistActivity activity) {
        return activity.step1RightView;
    }

    public static View getStep2LeftView(RegistActivity activity) {
        return activity.step2LeftView;
    }

    public static ImageView getStep2Image(RegistActivity activity) {
        return activity.step2Image;
    }

    public static TextView getStep2Text(RegistActivity activity) {
        return activity.step2Text;
    }

    public static View getStep2RightView(RegistActivity activity) {
        return activity.step2RightView;
    }

    public static View getStep3LeftView(RegistActivity activity) {
        return activity.step3LeftView;
    }

    public static ImageView getStep3Image(RegistActivity activity) {
        return activity.step3Image;
    }

    public static TextView getStep3Text(RegistActivity activity) {
        return activity.step3Text;
    }

    public static Button getSendButton(RegistActivity activity) {
        return activity.sendButton;
    }

    public static String getInputValue(RegistActivity activity) {
        return activity.inputValue;
    }

    public static Button getRegistButton(RegistActivity activity) {
        return activity.registButton;
    }

    public static LinearLayout getAgreeLayout(RegistActivity activity) {
        return activity.agreeLayout;
    }

    public static EditText getAccountEdit(RegistActivity activity) {
        return activity.accountEdit;
    }

    public static Activity getActivity(RegistActivity activity) {
        return activity.activity;
    }

    public static String getOperation(RegistActivity activity) {
        return activity.operation;
    }

    public static LoginModel getLoginModel(RegistActivity activity) {
        return activity.loginModel;
    }

    public static LoadingDialog getLoadingDialog(RegistActivity activity) {
        return activity.loadingDialog;
    }

    public static EditText getInputEdit(RegistActivity activity) {
        return activity.inputEdit;
    }

    public static ImageView getStep1Image(RegistActivity activity) {
        return activity.step1Image;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;
        setContentView(ResHelper.getLayoutId(activity, "activity_regist"));
        backImage = (ImageView) findViewById(ResHelper.getViewId(activity, "imgBack"));
        titleText = (TextView) findViewById(ResHelper.getViewId(activity, "txtTitle"));
        realNameText = (TextView) findViewById(ResHelper.getViewId(activity, "txtRealName"));
        agreementText = (TextView) findViewById(ResHelper.getViewId(activity, "txtAgreement"));
        agreeCheckBox = (CheckBox) findViewById(ResHelper.getViewId(activity, "chBoxRegist"));
        step1Image = (ImageView) findViewById(ResHelper.getViewId(activity, "imgStep1"));
        step2Image = (ImageView) findViewById(ResHelper.getViewId(activity, "imgStep2"));
        step3Image = (ImageView) findViewById(ResHelper.getViewId(activity, "imgStep3"));
        step1Text = (TextView) findViewById(ResHelper.getViewId(activity, "txtStep1"));
        step2Text = (TextView) findViewById(ResHelper.getViewId(activity, "txtStep2"));
        step3Text = (TextView) findViewById(ResHelper.getViewId(activity, "txtStep3"));
        step1RightView = findViewById(ResHelper.getViewId(activity, "viewStep1Right"));
        step2LeftView = findViewById(ResHelper.getViewId(activity, "viewStep2Left"));
        step2RightView = findViewById(ResHelper.getViewId(activity, "viewStep2Right"));
        step3LeftView = findViewById(ResHelper.getViewId(activity, "viewStep3Left"));
        accountEdit = (EditText) findViewById(ResHelper.getViewId(activity, "editAccout"));
        inputEdit = (EditText) findViewById(ResHelper.getViewId(activity, ""));
        sendButton = (Button) findViewById(ResHelper.getViewId(activity, "btnSend"));
        registButton = (Button) findViewById(ResHelper.getViewId(activity, "btnRegist"));
        agreeCheckBox = (CheckBox) findViewById(ResHelper.getViewId(activity, "chBoxRegist"));
        agreeLayout = (LinearLayout) findViewById(ResHelper.getViewId(activity, "layAgree"));
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);
        sendButton.setOnClickListener(new SendCodeClickListener(this));
        backImage.setOnClickListener(new RegistBackClickListener(this));
        registButton.setOnClickListener(new RegistSubmitClickListener(this));
        agreementText.setOnClickListener(new RegistAgreementClickListener(this));
        realNameText.setOnClickListener(new RealNameClickListener(this));
        if (getIntent() != null) {
            this.operation = getIntent().getStringExtra("operation");
            String operation = this.operation;
            if (operation != null) {
                if (operation.equals("register")) {
                    titleText.setText("");
                } else if (this.operation.equals("binding")) {
                    titleText.setText("\u4e3a\u4e86\u60a8\u7684\u6e38\u620f\u8d26\u53f7\n\u5b89\u5168,\u8bf7\u7ed1\u5b9a\u624b\u673a\u53f7");
                    titleText.setTextColor(-65536);
                } else if (this.operation.equals("lookforPWD")) {
                    titleText.setText("");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loginModel == null) {
            loginModel = new LoginPresenter(activity, this);
        }
        String account = SpUtil.getString(activity, "account", "");
        accountEdit.setText(account);
        showStep(step);
    }

    @Override
    public void success() {
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        int step = this.step;
        if (step == 1) {
            this.step = 2;
            showStep(this.step);
            this.timer = new CodeTimer(180000L, 1000L);
            this.timer.start();
        } else if (step == 2) {
            this.step = 3;
            showStep(this.step);
            CountDownTimer timer = this.timer;
            if (timer != null) {
                timer.cancel();
                this.timer = null;
            }
            this.timer = new CodeTimer(180000L, 1000L);
            this.timer.start();
        } else if (step == 3) {
            String operation = this.operation;
            String message = operation != null && operation.equals("lookforPWD") ? "\u91cd\u7f6e\u5bc6\u7801\u6210\u529f"
                    : "";
            CommonUtils.showToast(activity, message, 1);
            finish();
        }
    }

    public static int setStep(RegistActivity activity, int step) {
        activity.step = step;
        return step;
    }

    public static String setOperation(RegistActivity activity, String operation) {
        activity.operation = operation;
        return operation;
    }

    public static String setInputValue(RegistActivity activity, String inputValue) {
        activity.inputValue = inputValue;
        return inputValue;
    }

    @Override
    public void fail(String message) {
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (step == 1) {
            accountEdit.setText("");
        }
        CommonUtils.showToast(activity, message, 1);
    }

    public final void showStep(int step) {
        activity.runOnUiThread(new StepRunnable(this, step));
    }

    // Counts down on the send button while it stays disabled
    public class CodeTimer extends CountDownTimer {
        public CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            RegistActivity.getSendButton(RegistActivity.this).setEnabled(true);
            RegistActivity.getSendButton(RegistActivity.this).setText("");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            RegistActivity.getSendButton(RegistActivity.this).setEnabled(false);
            RegistActivity.getSendButton(RegistActivity.this)
                    .setText(new StringBuilder("").append(millisUntilFinished / 1000L).append(")").toString());
        }
    }
}
