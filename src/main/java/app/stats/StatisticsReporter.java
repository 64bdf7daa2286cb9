package app.stats;

import app.request.ServerApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Game statistics, sent to the game server's event log (ServerApi.reportEvent). Events raised before
 * the login reply are kept and sent by flush(). Level-step events (TrackEvent) are sent only while
 * enabled and the server has no record of them yet (logMissing, set from the server's check log).
 */
public class StatisticsReporter {
    public static StatisticsReporter instance;
    public boolean enabled;
    /**
     * Starts true, so level steps are sent until the server's check log says it already has them.
     */
    public boolean logMissing = true;
    /** {name, param} pairs waiting for the login */
    public List<String[]> pending = new ArrayList<>();

    public static StatisticsReporter getInstance() {
        if (instance == null) {
            instance = new StatisticsReporter();
        }
        return instance;
    }

    /**
     * Queued events keep their order and are sent only by flush.
     */
    void send(String name, String param) {
        ServerApi api = ServerApi.instance;
        if (api == null || api.userInfo == null) {
            pending.add(new String[]{name, param});
            return;
        }
        api.reportEvent(name, param);
    }

    /** Sends the events kept before the login. */
    public void flush() {
        // Before the login this does nothing and keeps the queue.
        if (ServerApi.instance == null || ServerApi.instance.userInfo == null) {
            return;
        }
        // The list is swapped before resending, so an event that send queues again lands in the
        // new list, not in the one being iterated.
        List<String[]> events = pending;
        pending = new ArrayList<>();
        for (String[] e : events) {
            send(e[0], e[1]);
        }
    }

    public void report(String event) {
        send(event, "");
    }

    public void report(String event, int value) {
        send(event, String.valueOf(value));
    }

    /** A guide point. */
    public void report(int point) {
        send("guide", String.valueOf(point));
    }

    /**
     * Dropped, not queued, while disabled or while logMissing is false.
     */
    public void report(TrackEvent event) {
        if (enabled && logMissing) {
            send(event.getName(), "");
        }
    }

    public void report(AdType type, String desc, ActionType action) {
        // For example, Sign, Click and desc "x" send the event "Sign_Click" with param "x".
        send(type.name() + "_" + action.name(), desc);
    }

    public void report(ReportFromType from) {
        send("from_" + from.name(), "");
    }

    public void report(RewardSource source) {
        send("reward_" + source.name(), "");
    }

    public void report(CheckpointLossPage page) {
        send("checkpoint_loss_" + page.name(), "");
    }

    public void report(LossPage page) {
        send("loss_" + page.name(), "");
    }

    public void reportLevelResult(int level, boolean success) {
        send(success ? "level_pass" : "level_fail", String.valueOf(level));
    }

    /** Seconds played. */
    public void reportHeartbeat(int seconds) {
        send("heartbeat", String.valueOf(seconds));
    }
}
