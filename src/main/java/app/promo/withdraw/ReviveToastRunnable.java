/*
 * Shows a long toast on the revive page after a nonzero payment result. It reaches the activity
 * through the payment callback and its click listener.
 */
package app.promo.withdraw;

import android.widget.Toast;

public class ReviveToastRunnable implements Runnable {
    public final RevivePayCallback owner;

    public ReviveToastRunnable(RevivePayCallback owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.activity, "", Toast.LENGTH_LONG).show();
    }
}
