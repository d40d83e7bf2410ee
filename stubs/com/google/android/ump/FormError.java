// Stand-in for com.google.android.ump.FormError (Google User Messaging Platform).
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only INTERNAL_ERROR here; the library also defines INTERNET_ERROR, INVALID_OPERATION and
     * TIME_OUT.
     */
    public static final class ErrorCode {
        public static final int INTERNAL_ERROR = 1;

        private ErrorCode() {
        }
    }
}
