/*
 * Drives AdManager.showAd while MMAdRewardVideo's static mode chooses the outcome. It checks the
 * code given to the callback: 0 for a watched video, 1 for one closed early and -1 for one that
 * failed to load.
 */
package app.channel.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * The lambda writes into a one-element array. The 99 shows that no answer has come yet.
     */
    private final int[] result = {99};

    @After
    public void tearDown() {
        // mode is static, so it goes back to WATCH or the next test would inherit CLOSE_EARLY or
        // FAIL.
        MMAdRewardVideo.mode = MMAdRewardVideo.WATCH;
    }

    private int watch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.showAd(activity, code -> result[0] = code);
        // Idling the main looper runs the posted ad callbacks before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void watchedRewardVideoAnswersZero() {
        assertEquals(0, watch());
    }

    @Test
    public void videoClosedEarlyOrNotLoadedAnswersNonZero() {
        MMAdRewardVideo.mode = MMAdRewardVideo.CLOSE_EARLY;
        assertEquals(1, watch());
        MMAdRewardVideo.mode = MMAdRewardVideo.FAIL;
        assertEquals(-1, watch());
    }
}
