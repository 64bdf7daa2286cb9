package app.callback;

/** The privacy prompt's answer. */
public interface PermissionListener {
    /**
     * Agree and disagree are separate methods, so an implementer must handle both.
     */
    void onAgree();

    void onDisagree();
}
