package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking 1.0 (com.androidnetworking.error.ANError): why a request
 * failed, with the HTTP code and body when the server answered.
 */
public class ANError extends Exception {

    private final int errorCode;
    private final String errorBody;

    public ANError(Throwable cause) {
        super(cause);
        errorCode = 0;
        errorBody = null;
    }

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode + ": " + errorBody);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }
}
