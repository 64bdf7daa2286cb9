/*
 * Exposes a static, process-wide string field and one JNI native static method that returns a
 * string.
 */
package com.bun.miitmdid.http;

import android.support.annotation.Keep;

@Keep
public class NativeBridge {
    @Keep
    public static String oaid;

    @Keep
    public static native String a();
}
