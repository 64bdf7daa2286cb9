package app.permission;

import app.ad.SdkLogger;

import android.text.Editable;
import android.text.TextWatcher;


/**
 * Keeps the dialog's phone field and phoneValid flag in sync with the phone input.
 */
public class PhoneTextWatcher implements TextWatcher {
    public final BindDialog dialog;

    public PhoneTextWatcher(BindDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        editable.toString().length();
        // Logs the phoneValid value from before this edit.
        SdkLogger.logDebug("手机号：" + BindDialog.isPhoneValid(this.dialog));
        BindDialog.setPhone(this.dialog, editable.toString());
        // phoneValid becomes true only for an 11-digit number that matches the pattern.
        BindDialog.setPhoneValid(this.dialog, BindDialog.isValidPhone(editable.toString()));
    }
}
