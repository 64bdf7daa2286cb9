package app.bridge;

import android.os.Handler;
import android.os.Looper;

/** A handler on the given (main) looper. */
public class MainThreadHandler extends Handler {
    /**
     * Tasks run on whichever looper is passed in.
     */
    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
