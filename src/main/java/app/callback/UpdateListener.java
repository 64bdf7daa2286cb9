package app.callback;

/** The update prompt's outcome. */
public interface UpdateListener {
    /**
     * Each of the three outcomes has its own method, with no arguments.
     */
    void onNoUpdate();

    void onUpdateCancelled();

    void onUpdateFinished();
}
