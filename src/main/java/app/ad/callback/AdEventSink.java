package app.ad.callback;

/** Receives the reward video's result: 0 rewarded, anything else not. */
public interface AdEventSink {
    /**
     * 0 when closed after the reward, 1 when closed before it, -1 when no video loaded.
     */
    void onRewardResult(int code);
}
