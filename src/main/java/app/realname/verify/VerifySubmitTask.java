/*
 * Runs on the UI thread after a confirm click. It reads and trims both fields and shows a toast if
 * either is empty; otherwise it submits them and shows the waiting dialog.
 */
package app.realname.verify;

import android.widget.Toast;

public class VerifySubmitTask implements Runnable {
    public final ConfirmClickListener owner;

    public VerifySubmitTask(ConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String name = RealNameDialog.getNameEdit(this.owner.dialog).getText().toString().trim();
        String id = RealNameDialog.getIdEdit(this.owner.dialog).getText().toString().trim();
        // The name is checked first, so when both fields are empty only the name message is shown.
        if (name.length() == 0) {
            Toast.makeText(RealNameDialog.getActivity(this.owner.dialog), "姓名不能为空", Toast.LENGTH_LONG).show();
        }
        else if (id.length() == 0) {
            Toast.makeText(RealNameDialog.getActivity(this.owner.dialog), "身份证信息不能为空", Toast.LENGTH_LONG).show();
        }
        else {
            RealNamePresenter presenter = RealNameDialog.getPresenter(this.owner.dialog);
            presenter.repository.submitRealName(name, id, presenter);
            // The waiting dialog is shown after the async submit is queued; the result handlers
            // dismiss it.
            RealNameDialog.getWaitingDialog(this.owner.dialog).show();
        }

    }
}
