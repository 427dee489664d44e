// Stand-in for Tencent COS XML SDK: progress callback of a transfer, in bytes.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
