package com.welvidor.natives.ivp.common.bean;

import java.util.Map;

/**
 * JSON envelope of a request body: the request parameters under {@code data}, next to the
 * {@code requeststamp} that marks the request (time plus random digits).
 */
public class ImiRequestBean {
    private String requeststamp;
    private Map<String, Object> data;

    public void setRequeststamp(String requeststamp) {
        this.requeststamp = requeststamp;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
