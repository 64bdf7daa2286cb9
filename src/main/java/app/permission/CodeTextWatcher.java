/*
 * Copies each edit of the code field into the dialog and turns the submit button on or off,
 * switching its drawable to match.
 */
package app.permission;

import app.ad.SdkUtils;

import android.text.Editable;
import android.text.TextWatcher;


public class CodeTextWatcher implements TextWatcher {
    public final BindDialog dialog;

    public CodeTextWatcher(BindDialog dialog){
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
        BindDialog.setCode(this.dialog, editable.toString());
        // Enabled only when the code has at least six characters while state is "get". For
        // example, "123456" enables it during a pending code request, but the same text after the
        // countdown ends or after a failure keeps it disabled, and "12345" never enables it.
        if (BindDialog.getCode(this.dialog).length() >= 6 && BindDialog.getState(this.dialog).equals("get")) {
            this.dialog.submitButton.setEnabled(true);
            this.dialog.submitButton.setBackgroundResource(SdkUtils.getResourceId(BindDialog.getActivity(this.dialog), "xo_center_code_blue", "drawable"));
        } else {
            this.dialog.submitButton.setEnabled(false);
            this.dialog.submitButton.setBackgroundResource(SdkUtils.getResourceId(BindDialog.getActivity(this.dialog), "xo_center_code_hui", "drawable"));
        }
    }
}
