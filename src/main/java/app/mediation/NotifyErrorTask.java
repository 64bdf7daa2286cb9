/*
 * Delivers a stored error to its adapter's load listener once, on whatever thread runs the task,
 * then clears the listener.
 */
package app.mediation;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Notify ad error task.
 */
public class NotifyErrorTask implements Runnable {

    public final LoadableAdapter owner;
    public final MMAdError error;

    public NotifyErrorTask(LoadableAdapter owner, MMAdError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // Logs true when the listener was already cleared, in which case nothing is delivered.
        MLog.d("MMAdAdapter", "notifyLoadError: " + (owner.mLoadListener == null));
        if (owner.mLoadListener != null) {
            owner.mLoadListener.onError(error);
            owner.mLoadListener = null;
        }
    }
}
