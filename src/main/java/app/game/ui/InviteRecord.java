package app.game.ui;

/** One invited friend in the invite list. */
public class InviteRecord {
    public String name;
    /**
     * Shown in each row's invitation_list_time view.
     */
    public String id;
}
