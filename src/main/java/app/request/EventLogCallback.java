/*
 * Ends an eventLog request, tagging the log line with the event's name and param; e.g. name "open"
 * and param "1" give the tag "eventLog open:1 success...".
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the eventLog result; nobody waits for it.
 */
public class EventLogCallback implements RankCallback {
    public final String name;
    public final String param;

    public EventLogCallback(ServerApi owner, String name, String param) {
        this.name = name;
        this.param = param;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("eventLog " + name + ":" + param + " fail...", data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("eventLog " + name + ":" + param + " success...", data);
    }
}
