/* Stand-in for the ByteDance AppLog analytics SDK's settings. */
package com.bytedance.applog;

public class InitConfig {
    public final String appId, channel;
    public int uriConfig;
    public boolean enablePlay;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int v) { uriConfig = v; }
    public void setEnablePlay(boolean v) { enablePlay = v; }
}
