/*
 * Description-text handler that posts a ShowDescTask to the activity's UI thread to open the
 * explanation dialog.
 */
package app.realname.verify;

import android.view.View;

public class ShowDescClickListener implements View.OnClickListener {
    public final RealNameDialog owner;

    public ShowDescClickListener(RealNameDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        RealNameDialog.getActivity(this.owner).runOnUiThread(new ShowDescTask(this));
    }


}
