/*
 * Phone-binding dialog that takes the user through three server steps, each tracked by the string
 * state: "get" sends a verification code, "sub" checks it, and "bang" binds the phone to
 * accountId. Click listeners and text watchers in the same package read and write the public
 * fields through the static accessors. Each of them sets state before calling the presenter. The
 * presenter reports back through success or onFailure, and the success step is chosen by that
 * state. A CodeCountdownTimer locks the code button while a sent code is pending and puts state
 * back to "none" when it ends.
 */
package app.permission;

import app.ad.SdkLogger;

import app.ad.SdkUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.BindResultListener;
import login.ui.support.AccountController;
import login.ui.support.ApiCallback;
import login.ui.support.RegistStepListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class BindDialog extends Dialog implements RegistStepListener {
    /**
     * Receives 1 when the user backs out through the back arrow and 0 once binding succeeds.
     */
    public BindResultListener callback;
    /**
     * Null whenever no countdown runs; every stop path cancels it, calls onFinish to restore the
     * code button, then sets it to null.
     */
    public CodeCountdownTimer countDownTimer;
    /**
     * Written by the phone text watcher on each edit; cleared on dismiss.
     */
    public boolean phoneValid;
    public String accountId;
    /**
     * Holds "none", "get", "sub" or "bang"; BindStateRunnable picks its branch from this value
     * when a request succeeds.
     */
    public String state = "none";
    public Activity activity;
    public String phone;
    public String code;
    /**
     * Passed unchanged to sendVerifyCode, checkVerifyCode and regist.
     */
    public String bindType = "register";
    public ApiCallback presenter;
    public TextView codeButton;
    public TextView submitButton;

    /**
     * The context must be an Activity, because it is cast to one for UI-thread posting and
     * resource lookups.
     */
    public BindDialog(Context context, String accountId, BindResultListener callback) {
        super(context, SdkUtils.getResourceId(context, "FullScreenAdDialog", "style"));
        this.activity = (Activity)context;
        this.callback = callback;
        this.phoneValid = false;
        this.state = "none";
        this.accountId = accountId;
        if (this.presenter == null) {
            // The presenter gets this dialog as its step listener, so every request result comes
            // back through success or onFailure.
            this.presenter = new AccountController(this.activity, this);
        }

    }

    /**
     * Besides closing, it clears the phone, code and state so a reopened dialog starts from
     * "none". Calling onFinish after cancel is what re-enables the code button, since cancel alone
     * leaves the button untouched.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.phoneValid = false;
        this.state = "none";
        this.phone = "";
        this.code = "";
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer.onFinish();
            this.countDownTimer = null;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 锁屏时也显示并点亮屏幕
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.setContentView(SdkUtils.getResourceId(this.activity, "xo_red_bangding_view", "layout"));
        ((ImageView)this.findViewById(SdkUtils.getResourceId(this.activity, "xo_red_bangding_back", "id"))).setOnClickListener(new BindDialogBackListener(this));
        ((EditText)this.findViewById(SdkUtils.getResourceId(this.activity, "xo_bangding_phone", "id"))).addTextChangedListener(new PhoneTextWatcher(this));
        ((EditText)this.findViewById(SdkUtils.getResourceId(this.activity, "xo_bangding_code", "id"))).addTextChangedListener(new CodeTextWatcher(this));
        this.submitButton = (TextView)this.findViewById(SdkUtils.getResourceId(this.activity, "xo_red_bangding_sub", "id"));
        // Submit stays disabled until CodeTextWatcher sees a code of at least six characters while
        // state is "get".
        this.submitButton.setEnabled(false);
        this.submitButton.setOnClickListener(new BindSubmitListener(this));
        this.codeButton = (TextView)this.findViewById(SdkUtils.getResourceId(this.activity, "xo_red_bangding_code", "id"));
        this.codeButton.setOnClickListener(new GetCodeClickListener(this));
    }

    /**
     * Called by the presenter when a request succeeds; the step logic touches views, so it is
     * posted to the UI thread. If posting throws, the countdown is stopped and state returns to
     * "none" so the user can start over.
     */
    @Override
    public void success() {
        try {
            this.activity.runOnUiThread(new BindStateRunnable(this));
        } catch (Exception e) {
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
                this.countDownTimer.onFinish();
                this.countDownTimer = null;
            }

            this.state = "none";
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String errorMessage) {
        // Logs the step that failed together with the message, before the state is reset below.
        SdkLogger.logDebug(this.state + "==" + errorMessage);
        // Any failure ends the pending step: the countdown stops, the code button is re-enabled
        // and state becomes "none". A new code must then be requested before the code watcher will
        // enable submit again.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer.onFinish();
            this.countDownTimer = null;
        }

        this.state = "none";
        SdkUtils.showMessageOnUi(this.activity, errorMessage);
    }

    /**
     * Static accessors used by this package's listeners and runnables; each setter stores the
     * value and returns it.
     */
    public static boolean isPhoneValid(BindDialog dialog) {
        return dialog.phoneValid;
    }

    public static boolean setPhoneValid(BindDialog dialog, boolean valid) {
        dialog.phoneValid = valid;
        return dialog.phoneValid;
    }

    public static String getPhone(BindDialog dialog) {
        return dialog.phone;
    }

    public static String setPhone(BindDialog dialog, String phone) {
        dialog.phone = phone;
        return dialog.phone;
    }

    public static String getCode(BindDialog dialog) {
        return dialog.code;
    }

    public static String setCode(BindDialog dialog, String code) {
        dialog.code = code;
        return dialog.code;
    }

    public static String getState(BindDialog dialog) {
        return dialog.state;
    }

    public static String setState(BindDialog dialog, String state) {
        dialog.state = state;
        return dialog.state;
    }

    public static Activity getActivity(BindDialog dialog) {
        return dialog.activity;
    }

    public static String getBindType(BindDialog dialog) {
        return dialog.bindType;
    }

    public static ApiCallback getPresenter(BindDialog dialog) {
        return dialog.presenter;
    }

    /**
     * Accepts only an 11-character string whose leading digits match one of the listed prefixes,
     * followed by eight digits. For example, 13812345678 matches, while 15412345678 fails because
     * 15[^4] excludes 154. Input that SdkUtils.isEmpty reports as empty returns false before any
     * pattern is compiled.
     */
    public static boolean isValidPhone(String phone) throws PatternSyntaxException {
        if (SdkUtils.isEmpty(phone)) {
            return false;
        } else {
            if (phone.length() == 11) {
                Pattern p = Pattern.compile("^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$");
                Matcher m = p.matcher(phone);
                return m.matches();
            }

            return false;
        }
    }

    public static CodeCountdownTimer getTimer(BindDialog dialog) {
        return dialog.countDownTimer;
    }

    public static CodeCountdownTimer setTimer(BindDialog dialog, CodeCountdownTimer timer) {
        dialog.countDownTimer = timer;
        return dialog.countDownTimer;
    }

    public static String getAccountId(BindDialog dialog) {
        return dialog.accountId;
    }

    /**
     * Countdown shown on the code button; it reads codeButton, so it may only run after onCreate
     * has looked up the views.
     */
    public class CodeCountdownTimer extends CountDownTimer {
        public CodeCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-disabled on every tick, so a button enabled elsewhere is locked again within a
            // second.
            BindDialog.this.codeButton.setEnabled(false);
            // Shows whole seconds left, truncated: 179400 ms remaining displays "179s".
            BindDialog.this.codeButton.setText(millisUntilFinished / 1000L + "s");
        }

        @Override
        public void onFinish() {
            // Runs both at the natural end and from each stop path that calls it directly. It
            // restores the "获取验证码" (get verification code) label, re-enables the button and resets
            // state to "none".
            BindDialog.this.codeButton.setEnabled(true);
            BindDialog.this.codeButton.setText("获取验证码");
            BindDialog.setState(BindDialog.this, "none");
            BindDialog.this.codeButton.setBackgroundResource(SdkUtils.getResourceId(BindDialog.getActivity(BindDialog.this), "xo_center_code_blue", "drawable"));
        }
    }
}
