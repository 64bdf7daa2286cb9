/*
 * An empty type with only a no-argument constructor.
 */
package com.bun.miitmdid.supplier.service;

import android.support.annotation.Keep;

@Keep
public class ServiceConfig {
    @Keep
    public ServiceConfig() {

    }
}
