/*
 * Receives the outcome of a submit and hands it to the dialog the presenter points at. On success
 * it first parses the body into a model.
 */
package app.realname.verify;

import android.util.Log;

public class SubmitRealNameCallback implements ResultCallback {
    public final RealNameRepository repository;
    public final RealNamePresenter presenter;

    public SubmitRealNameCallback(RealNameRepository repository, RealNamePresenter presenter) {
        this.repository = repository;
        this.presenter = presenter;
    }

    public void onSuccess(String jsonStr) {

        Log.d("Login", "saveRealName succ" + jsonStr);
        RealNameModel account = repository.parseResult(jsonStr);
        ((RealNameDialog) presenter.view).onVerifySuccess(account);
    }

    /**
     * code is -1 for transport errors and the HTTP status otherwise; only msg reaches the dialog.
     */
    public void onFailure(int code, String msg) {
        Log.d("Login", "saveRealName fail " + msg);
        ((RealNameDialog) presenter.view).onVerifyFail(msg);
    }
}
