package com.welvidor.natives.ivp.common.http;

/**
 * An error answer of the app backend: the response arrived, but its code is not the success code
 * of the endpoint. Carries the server's code and message (the mappers in app.response raise it;
 * observer.ApiObserver hands it to onResultError).
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
