/*
 * Holds the invitation dialog for a share listener; ShareListener declares no methods, so there is
 * nothing to implement.
 */
package app.game.ui;

import app.game.ui.share.ShareListener;

/** The invite page's share listener. */
public class InviteShareListener implements ShareListener {
    public final InvitationDialog dialog;

    public InviteShareListener(InvitationDialog dialog) {
        this.dialog = dialog;
    }
}
