/*
 * Gathers several ad errors into one, joining their codes and messages with a vertical bar.
 */
package app.mediation;

import android.support.annotation.NonNull;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Error chain.
 */
public class ErrorChain extends MMAdError {
    @NonNull
    public List<MMAdError> errors = new ArrayList<>();

    public ErrorChain(int errorCode) {
        super(errorCode);
    }

    /**
     * For example, adding errors with codes 3 and 5 to a chain whose code starts null leaves
     * externalErrorCode as "3 | 5"; messages are joined the same way.
     */
    public void addError(MMAdError error) {
        errors.add(error);
        if (externalErrorCode == null) {
            externalErrorCode = String.valueOf(error.errorCode);
        } else {
            externalErrorCode += " | " + error.errorCode;
        }
        if (errorMessage == null) {
            errorMessage = error.errorMessage;
        } else {
            errorMessage += " | " + error.errorMessage;
        }
    }
}
