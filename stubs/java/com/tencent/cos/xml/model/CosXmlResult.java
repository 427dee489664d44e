// Stand-in for Tencent COS XML SDK: the result of a request.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode = 200;
    public String accessUrl;
}
