package app.callback;

/** The update prompt's outcome. */
public interface StateMarker {
    void onNoUpdate();

    void onUpdateCancelled();

    void onUpdateFinished();
}
