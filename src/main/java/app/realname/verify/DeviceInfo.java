/*
 * Device identifiers kept in one lazily created shared instance that the repository reads into
 * each submit request.
 */
package app.realname.verify;

import android.content.Context;

// 设备信息实体类
public class DeviceInfo {
    public static DeviceInfo instance = null;

    private static final String TAG = DeviceInfo.class.getSimpleName();
    public String meid;
    public String macAddress;
    public String secondaryMac;

    /**
     * Synchronized so that racing first calls still create a single instance.
     */
    public synchronized static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

}
