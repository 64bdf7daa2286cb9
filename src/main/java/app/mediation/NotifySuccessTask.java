/*
 * Delivers a stored result list to its adapter's load listener once, then clears the listener so
 * no later callback reaches it.
 */
package app.mediation;

import com.xiaomi.ad.common.util.MLog;

import java.util.List;

/**
 * Notify ad success task.
 */
public class NotifySuccessTask implements Runnable {

    public final LoadableAdapter owner;
    public final List results;

    public NotifySuccessTask(LoadableAdapter owner, List results) {
        this.owner = owner;
        this.results = results;
    }

    @Override
    public void run() {
        MLog.d("MMAdAdapter", "notifyLoadSuccess: " + (owner.mLoadListener == null));
        if (owner.mLoadListener != null) {
            // Passes on the same list object that the adapter supplied.
            owner.mLoadListener.onLoaded(results);
            owner.mLoadListener = null;
        }
    }
}
