/*
 * Carries one public name string, which stays null until it is set.
 */
package com.bun.miitmdid.supplier.service;

import android.support.annotation.Keep;

@Keep
public class ServiceInfo {
    @Keep
    public String name;

    @Keep
    public ServiceInfo() {

    }
}
