/*
 * Full-screen dialog where the user enters a name and an ID number for real-name verification.
 * Clicks are handled by small listener and task classes, which reach this dialog's fields through
 * the static getters. Submission runs through the presenter's repository. The reply comes back to
 * onVerifySuccess or onVerifyFail, which hide the waiting dialog and post a task that informs the
 * VerifyListener. When isReal is "1", verification is mandatory: the back image is hidden and the
 * back key is ignored.
 */
package app.realname.verify;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ad.SdkLogger;
import app.ad.SdkUtils;
import app.mediation.CommonUtils;

public class RealNameDialog extends Dialog implements RealNameView {
    public VerifyListener listener;
    public EditText nameEdit;
    public EditText idEdit;
    public TextView descText;
    public ImageView backButton;
    public RealNamePresenter presenter;
    public Button confirmButton;
    public Activity activity;
    public WaitingDialog waitingDialog;
    /**
     * "1" marks mandatory verification; any other value, including null or empty, is treated as
     * "0" once onCreate runs.
     */
    public String isReal = "0";

    public RealNameDialog(Activity activity, String isReal, VerifyListener listener) {
        super(activity, SdkUtils.getResourceId(activity, "YS_FullScreenDialog_new", "style"));
        this.activity = activity;
        this.isReal = isReal;
        this.listener = listener;
        // presenter is still null at this point, so each dialog gets its own presenter and
        // repository bound to this view.
        if (this.presenter == null) {
            this.presenter = new RealNamePresenter(this.activity, this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(CommonUtils.getLayoutId(this.activity, "ys_activity_realname"));
        this.nameEdit = (EditText) this.findViewById(CommonUtils.getViewId(this.activity, "editName"));
        this.idEdit = (EditText) this.findViewById(CommonUtils.getViewId(this.activity, "editId"));
        this.descText = (TextView) this.findViewById(CommonUtils.getViewId(this.activity, "txtDesc"));
        this.backButton = (ImageView) this.findViewById(CommonUtils.getViewId(this.activity, "imgBack"));
        this.confirmButton = (Button) this.findViewById(CommonUtils.getViewId(this.activity, "btnConfirm"));
        // The waiting dialog cannot be cancelled by the user, so it stays up until a verify result
        // dismisses it.
        this.waitingDialog = new WaitingDialog(this.activity);
        this.waitingDialog.setCancelable(false);
        this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        this.descText.setOnClickListener(new ShowDescClickListener(this));
        try {

            // isReal is normalized before the comparison below so that equals is never called on
            // null.
            if (SdkUtils.isEmpty(this.isReal)) {
                this.isReal = "0";
            }
            if ("".equals(this.isReal) || this.isReal == null) {
                this.isReal = "0";
            }
            SdkLogger.logDebug("isReal:" + this.isReal);
            if (this.isReal.equals("1")) {
                this.backButton.setVisibility(View.GONE);
            }
            // The listener is attached even when the image is hidden; clicks only reach it while
            // the image is visible.
            this.backButton.setOnClickListener(new CloseClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the back key is swallowed while verification is mandatory
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0 && this.isReal.equals("1")) {
            // Because super is skipped, the back press is never tracked, so the dialog is not
            // cancelled when the key is released.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Static accessors that the listener and task classes use to reach this dialog's fields.
     */
    public static EditText getNameEdit(RealNameDialog dialog) {
        return dialog.nameEdit;
    }

    public static EditText getIdEdit(RealNameDialog dialog) {
        return dialog.idEdit;
    }

    public static Activity getActivity(RealNameDialog dialog) {
        return dialog.activity;
    }

    public static RealNamePresenter getPresenter(RealNameDialog dialog) {
        return dialog.presenter;
    }

    public static WaitingDialog getWaitingDialog(RealNameDialog dialog) {
        return dialog.waitingDialog;
    }

    public static VerifyListener getListener(RealNameDialog dialog) {
        return dialog.listener;
    }

    /**
     * Runs on the OkHttp callback thread, so the listener notification and toast are posted to the
     * UI thread.
     */
    public void onVerifySuccess(RealNameModel result) {
        try {
            if (this.waitingDialog != null) {
                this.waitingDialog.dismiss();
            }

            this.activity.runOnUiThread(new VerifySuccessTask(this, result));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call is outside the try, so the dialog still closes if hiding the waiting dialog or
        // posting the task throws.
        this.dismiss();
    }

    /**
     * Unlike success, a failure leaves this dialog open so the user can correct the entries and
     * retry.
     */
    public void onVerifyFail(String msg) {
        try {
            if (this.waitingDialog != null) {
                this.waitingDialog.dismiss();
            }

            this.activity.runOnUiThread(new VerifyFailTask(this, msg));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
