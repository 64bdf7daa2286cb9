/*
 * Implements IdSupplier through JNI native methods. A static factory builds an instance from a
 * Context, and three static methods each take an instance and a JSONObject and return a boolean.
 * Each instance owns a Services group that holds a config, an info and a holder object.
 */
package com.bun.miitmdid.supplier;

import android.content.Context;
import android.support.annotation.Keep;

import com.bun.miitmdid.supplier.service.ServiceConfig;
import com.bun.miitmdid.supplier.service.ServiceHolder;
import com.bun.miitmdid.supplier.service.ServiceInfo;

import org.json.JSONObject;

@Keep
public class IdSupplierImpl implements IdSupplier {

    @Keep
    public IdSupplierImpl() {
    }

    @Keep
    native public static IdSupplierImpl a(Context context);

    @Keep
    native public static boolean a(IdSupplierImpl obj, JSONObject json);

    @Keep
    native public static boolean b(IdSupplierImpl obj, JSONObject json);

    @Keep
    native public static boolean c(IdSupplierImpl obj, JSONObject json);

    @Override
    @Keep
    native public String a();

    /**
     * Created eagerly, so services is never null after construction, though its three fields start
     * null.
     */
    @Keep
    public Services services = new Services();

    @Keep
    public class Services {

        @Keep
        public ServiceConfig config;

        @Keep
        public ServiceInfo info;

        @Keep
        public ServiceHolder holder;

        @Keep
        public Services() {
        }
    }
}
