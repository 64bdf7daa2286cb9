package app.callback;

/** Quit dialog answer: cancel or quit. */
public interface QuitDialogListener {
    /**
     * Cancel and quit are told apart by the method called, not by code.
     */
    void onCancel(int code);

    void onQuit(int code);
}
