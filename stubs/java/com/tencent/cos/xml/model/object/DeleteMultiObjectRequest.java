// Stand-in for Tencent COS XML SDK: deletes several objects of one bucket.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the bucket and its own copy of the keys to delete.
 */
public class DeleteMultiObjectRequest extends CosXmlRequest {
    private final List<String> objectList;

    public DeleteMultiObjectRequest(String bucket, List<String> objectList) {
        super(bucket);
        this.objectList = new ArrayList<>(objectList);
    }

    public List<String> getObjectList() {
        return objectList;
    }

    @Override
    public String toString() {
        return "DeleteMultiObjectRequest{" + bucket + objectList + "}";
    }
}
