/*
 * Keeps string pairs in a public map that starts empty, beside JNI native methods. One of those
 * methods takes a flag plus product, version, package and user-agent strings and returns a
 * boolean.
 */
package com.bun.miitmdid.http;

import android.support.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class ParamCollector {

    @Keep
    public Map<String, String> values = new HashMap<>();

    @Keep
    native private Map<String, String> a();

    @Keep
    native public boolean a(boolean sdk_iid_app, String products,
                               String versionName, String packageName, String userAgent);

    @Keep
    public ParamCollector(){

    }
}
