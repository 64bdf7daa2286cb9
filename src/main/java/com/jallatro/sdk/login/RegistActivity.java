/*
 * Runs a three-step screen for registration, phone binding or password reset, chosen by the
 * "operation" intent extra. step starts at 1, and each success from AccountController moves it
 * forward. Each advance redraws the step indicator on the UI thread through RegistStepUpdater and
 * starts a 180-second CodeTimer that disables the send button. Success at step 3 shows a toast and
 * finishes. The support listeners receive this activity and read or change its state through the
 * static getters and setters. onFailure dismisses the dialog and clears the account field only at
 * step 1.
 */
package com.jallatro.sdk.login;

import app.ad.SdkUtils;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.mediation.CommonUtils;

import login.ui.support.WaitingDialog;
import login.ui.support.ApiCallback;
import login.ui.support.AccountController;
import login.ui.support.RealNameClickListener;
import login.ui.support.UserAgreementClickListener;
import login.ui.support.BackClickListener;
import login.ui.support.RegistStepListener;
import login.ui.support.RegistSubmitClickListener;
import login.ui.support.SendCodeClickListener;
import login.ui.support.RegistStepUpdater;
import login.ui.support.PrefsHelper;

public class RegistActivity extends Activity implements RegistStepListener {
    public WaitingDialog loadingDialog;
    public ApiCallback loginModel;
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
    public EditText confirmPasswordEdit;
    public CheckBox agreeCheckBox;
    public LinearLayout agreeLayout;
    /**
     * Only read and written through the static getInputValue and setInputValue.
     */
    public String inputValue;
    /**
     * Replaced when success advances from step 1 or 2. onDestroy cancels it so that ticks stop
     * once the screen is gone.
     */
    public CodeTimer timer;
    /**
     * Runs from 1 to 3. success advances it, and setStep lets listeners change it directly.
     */
    public int step = 1;
    /**
     * Starts as "register", but onCreate replaces it with the intent extra, which may be null.
     * success checks for null before comparing it.
     */
    public String operation = "register";

    /**
     * These static accessors let the support listeners, which hold only this activity, reach its
     * views and state.
     */
    public static CheckBox getAgreeCheckBox(RegistActivity activity) {
        return activity.agreeCheckBox;
    }

    public static int getStep(RegistActivity activity) {
        return activity.step;
    }

    public static TextView getStep1Text(RegistActivity activity) {
        return activity.step1Text;
    }

    public static View getStep1RightLine(RegistActivity activity) {
        return activity.step1RightView;
    }

    public static View getStep2LeftLine(RegistActivity activity) {
        return activity.step2LeftView;
    }

    public static ImageView getStep2Image(RegistActivity activity) {
        return activity.step2Image;
    }

    public static TextView getStep2Text(RegistActivity activity) {
        return activity.step2Text;
    }

    public static View getStep2RightLine(RegistActivity activity) {
        return activity.step2RightView;
    }

    public static View getStep3LeftLine(RegistActivity activity) {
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

    public static Button getRegisterButton(RegistActivity activity) {
        return activity.registButton;
    }

    public static LinearLayout getAgreeLayout(RegistActivity activity) {
        return activity.agreeLayout;
    }

    public static EditText getAccountInput(RegistActivity activity) {
        return activity.accountEdit;
    }

    public static Activity getActivity(RegistActivity activity) {
        return activity.activity;
    }

    public static String getOperation(RegistActivity activity) {
        return activity.operation;
    }

    public static ApiCallback getLoginModel(RegistActivity activity) {
        return activity.loginModel;
    }

    public static WaitingDialog getLoadingDialog(RegistActivity activity) {
        return activity.loadingDialog;
    }

    public static EditText getConfirmPasswordInput(RegistActivity activity) {
        return activity.confirmPasswordEdit;
    }

    public static ImageView getStep1Image(RegistActivity activity) {
        return activity.step1Image;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;
        // The layout and every view id are looked up by name through CommonUtils.
        setContentView(CommonUtils.getLayoutId(activity, "activity_regist"));
        backImage = (ImageView) findViewById(CommonUtils.getViewId(activity, "imgBack"));
        titleText = (TextView) findViewById(CommonUtils.getViewId(activity, "txtTitle"));
        realNameText = (TextView) findViewById(CommonUtils.getViewId(activity, "txtRealName"));
        agreementText = (TextView) findViewById(CommonUtils.getViewId(activity, "txtAgreement"));
        agreeCheckBox = (CheckBox) findViewById(CommonUtils.getViewId(activity, "chBoxRegist"));
        step1Image = (ImageView) findViewById(CommonUtils.getViewId(activity, "imgStep1"));
        step2Image = (ImageView) findViewById(CommonUtils.getViewId(activity, "imgStep2"));
        step3Image = (ImageView) findViewById(CommonUtils.getViewId(activity, "imgStep3"));
        step1Text = (TextView) findViewById(CommonUtils.getViewId(activity, "txtStep1"));
        step2Text = (TextView) findViewById(CommonUtils.getViewId(activity, "txtStep2"));
        step3Text = (TextView) findViewById(CommonUtils.getViewId(activity, "txtStep3"));
        step1RightView = findViewById(CommonUtils.getViewId(activity, "viewStep1Right"));
        step2LeftView = findViewById(CommonUtils.getViewId(activity, "viewStep2Left"));
        step2RightView = findViewById(CommonUtils.getViewId(activity, "viewStep2Right"));
        step3LeftView = findViewById(CommonUtils.getViewId(activity, "viewStep3Left"));
        accountEdit = (EditText) findViewById(CommonUtils.getViewId(activity, "editAccout"));
        confirmPasswordEdit = (EditText) findViewById(CommonUtils.getViewId(activity, "editPwd"));
        sendButton = (Button) findViewById(CommonUtils.getViewId(activity, "btnSend"));
        registButton = (Button) findViewById(CommonUtils.getViewId(activity, "btnRegist"));
        agreeCheckBox = (CheckBox) findViewById(CommonUtils.getViewId(activity, "chBoxRegist"));
        agreeLayout = (LinearLayout) findViewById(CommonUtils.getViewId(activity, "layAgree"));
        loadingDialog = new WaitingDialog(activity);
        // Not cancelable, so the dialog stays until success or onFailure dismisses it.
        loadingDialog.setCancelable(false);
        sendButton.setOnClickListener(new SendCodeClickListener(this));
        backImage.setOnClickListener(new BackClickListener(this));
        registButton.setOnClickListener(new RegistSubmitClickListener(this));
        agreementText.setOnClickListener(new UserAgreementClickListener(this));
        realNameText.setOnClickListener(new RealNameClickListener(this));
        // The title depends on the operation. A missing or unknown value leaves the title as laid
        // out, and operation keeps whatever was read, possibly null.
        if (getIntent() != null) {
            this.operation = getIntent().getStringExtra("operation");
            if (this.operation != null) {
                if (this.operation.equals("register")) {
                    titleText.setText("");
                } else if (this.operation.equals("binding")) {
                    titleText.setText("\u4e3a\u4e86\u60a8\u7684\u6e38\u620f\u8d26\u53f7\n\u5b89\u5168,\u8bf7\u7ed1\u5b9a\u624b\u673a\u53f7");
                    // Only the binding operation also turns the title red.
                    titleText.setTextColor(Color.RED);
                } else if (this.operation.equals("lookforPWD")) {
                    titleText.setText("");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loginModel == null) {
            loginModel = new AccountController(activity, this);
        }
        String account = PrefsHelper.getString(activity, "account", "");
        accountEdit.setText(account);
        showStep(step);
    }

    @Override
    public void success() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (this.step == 1) {
            this.step = 2;
            showStep(this.step);
            this.timer = new CodeTimer(180000L, 1000L);
            this.timer.start();
        } else if (this.step == 2) {
            this.step = 3;
            showStep(this.step);
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
            this.timer = new CodeTimer(180000L, 1000L);
            this.timer.start();
        } else if (this.step == 3) {
            // A null operation takes the default message, the same as "register" or "binding".
            String message = this.operation != null && this.operation.equals("lookforPWD") ? "\u91cd\u7f6e\u5bc6\u7801\u6210\u529f"
                    : "";
            SdkUtils.showToast(activity, message, Toast.LENGTH_LONG);
            finish();
        }
    }

    /**
     * Each setter returns the value it assigned, the way an assignment expression does.
     */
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
    public void onFailure(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (step == 1) {
            accountEdit.setText("");
        }
        SdkUtils.showToast(activity, message, Toast.LENGTH_LONG);
    }

    public final void showStep(int step) {
        // runOnUiThread runs the updater at once when already on the UI thread and posts it
        // otherwise, so this can be called from any thread.
        activity.runOnUiThread(new RegistStepUpdater(this, step));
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
            // The text shows the remaining whole seconds by integer division. For example, 65400
            // ms left gives 65, followed by ")".
            RegistActivity.getSendButton(RegistActivity.this).setEnabled(false);
            RegistActivity.getSendButton(RegistActivity.this)
                    .setText(new StringBuilder("").append(millisUntilFinished / 1000L).append(")").toString());
        }
    }
}
