package app.game.ui;

import android.view.View;

import com.jallatro.mermaid.mi.R;

/** Shows the invite list part of the page once friends are known. */
public class InvitePageRefreshRunnable implements Runnable {
    public final InvitationDialog dialog;

    public InvitePageRefreshRunnable(InvitationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Touches views, so this must run on the UI thread. The header and the list appear
        // together.
        dialog.findViewById(R.id.g_inviation_goto_list).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.inviation_list_view).setVisibility(View.VISIBLE);
    }
}
