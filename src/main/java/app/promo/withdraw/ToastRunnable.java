/*
 * Shows a long toast with the given message on the withdraw activity. Toast.makeText needs a
 * thread with a looper, so this should run on the UI thread.
 */
package app.promo.withdraw;

import android.widget.Toast;

import com.pridalin.view.Activity.WithDrawActivity;

public class ToastRunnable implements Runnable {
    public final WithDrawActivity activity;
    public final String message;

    public ToastRunnable(WithDrawActivity activity, String message){
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
