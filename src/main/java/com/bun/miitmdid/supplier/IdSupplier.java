/*
 * Declares a single method that returns a string; IdSupplierImpl implements it.
 */
package com.bun.miitmdid.supplier;

import android.support.annotation.Keep;

@Keep
public interface IdSupplier {

    @Keep
    String a();
}
