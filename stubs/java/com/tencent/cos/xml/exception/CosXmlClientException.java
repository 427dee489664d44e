// Stand-in for Tencent COS XML SDK: a failure on the client side (local file, I/O, cancelled).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
