package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Day stamps kept in the saved game data ("yyyy-MM-dd", now() adds the time of day). */
public class DisplayUtils {

    /**
     * Each call builds its own formatter, so threads never share SimpleDateFormat state. Local
     * time zone.
     */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Whether the stored stamp is of today. */
    public static boolean isToday(String stamp) {
        // A prefix match, so both a today() stamp and a now() stamp from today count. Null gives
        // false.
        return stamp != null && stamp.startsWith(today());
    }

    public static Date currentDate() {
        return new Date();
    }

    /** A duration in milliseconds as "mm:ss", or "H:mm:ss" from one hour on (energy timers). */
    public static String formatDuration(long millis) {
        // Negative durations show as 00:00. Example: 3725000 ms is 3725 s, shown as 1:02:05. 65000
        // ms shows as 01:05.
        long s = Math.max(millis, 0) / 1000;
        return s >= 3600 ? String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format("%02d:%02d", s / 60, s % 60);
    }

    public static int dpToPx(android.content.Context context, int dp) {
        // Rounded to the nearest pixel, e.g. 10 dp at density 2.75 gives 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Tab look of the withdraw history: the selected tab white on red, the other grey. */
    public static void setTabSelected(android.widget.TextView tab, boolean selected) {
        tab.setTextColor(selected ? 0xFFFFFFFF : 0xFF8A8A8A);
        tab.setBackgroundColor(selected ? 0xFFE8542F : 0x00000000);
    }
}
