package com.welvidor.natives.ivp.common.bean;

/**
 * Envelope of the app backend's JSON answers ({"code":..,"message":..,"data":..}). Which code
 * means success depends on the endpoint (100000 or 200); callers compare it themselves.
 */
public class ResponseInfo<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
