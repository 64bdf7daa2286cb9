/*
 * Carries an error code and message. They default to -1 and an empty string, or are copied from a
 * server response's code and message. The two constants name messages for dispatcher exceptions
 * and missing network.
 */
package com.miui.zeus.mimo.sdk.utils.error;

public class ErrorInfo {

    public static final String DISPATCHER_ERROR_MESSAGE = "Dispatcher request exception";
    public static final String NO_NETWORK_MESSAGE = "no network";

    public int errorCode = -1;
    public String errorMessage = "";

    public ErrorInfo() {

    }

    public ErrorInfo(ServerResponse response) {
        errorCode = response.code;
        errorMessage = response.message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}
