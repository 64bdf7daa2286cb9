package app.ad;

/**
 * Result of an ad the game asked for: 0 when it was watched (reward granted), anything else when it
 * failed or was closed early.
 */
public interface AdCallback {
    /**
     * Only code 0 means the ad was watched and the reward is due.
     */
    void onResult(int code);
}
