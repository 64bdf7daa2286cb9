/*
 * ResultListener that ignores every result; ShowTemplatePopupTask installs it as the banner
 * listener.
 */
package app.channel.sdk;

import app.callback.ResultListener;

public class EmptyCallback implements ResultListener {
    public EmptyCallback(ShowTemplatePopupTask task) {
    }

    public void onResult(int result) {
    }
}
