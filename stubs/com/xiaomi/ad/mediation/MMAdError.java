/* Stand-in for the Xiaomi ad mediation SDK's error. */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public static final int LOAD_NO_FILL = -300;
    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}";
    }
}
