package app.callback;

/** Told when a piece of work (such as the SDK init) has finished. */
public interface CompletionListener {
    /**
     * Takes no arguments, so it cannot tell success from failure.
     */
    void complete();
}
