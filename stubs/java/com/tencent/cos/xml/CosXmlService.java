// Stand-in for Tencent COS XML SDK: keeps the objects of every bucket in a local folder
// (files/cos/<bucket>/<key>) and gives them back as file:// URLs; callbacks arrive on the main thread.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.DeleteMultiObjectRequest;
import com.tencent.cos.xml.model.object.DeleteObjectRequest;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Objects never reach Tencent COS. The credential provider is stored but never used to sign
 * anything, whereas the SDK signs each request with credentials from it.
 */
public class CosXmlService {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final File root;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.root = new File(context.getFilesDir(), "cos");
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** The local file that holds the object [key] of [bucket]. */
    public File objectFile(String bucket, String key) {
        String path = key.startsWith("/") ? key.substring(1) : key;
        return new File(new File(root, bucket), path);
    }

    /** The URL the object can be read back from. */
    public String accessUrl(String bucket, String key) {
        return Uri.fromFile(objectFile(bucket, key)).toString();
    }

    public void execute(Runnable work) {
        EXECUTOR.execute(work);
    }

    public void postToMain(Runnable work) {
        mainHandler.post(work);
    }

    public void deleteObjectAsync(final DeleteObjectRequest request, final CosXmlResultListener listener) {
        execute(new Runnable() {
            @Override
            public void run() {
                File file = objectFile(request.getBucket(), request.getCosPath());
                boolean ok = !file.exists() || file.delete();
                deliver(request, listener, ok, "cannot delete " + file);
            }
        });
    }

    /**
     * Any file that cannot be deleted fails the whole request, and only the last such path is
     * named. The service instead reports a result for each key.
     */
    public void deleteMultiObjectAsync(final DeleteMultiObjectRequest request, final CosXmlResultListener listener) {
        execute(new Runnable() {
            @Override
            public void run() {
                boolean ok = true;
                String failed = null;
                for (String key : request.getObjectList()) {
                    File file = objectFile(request.getBucket(), key);
                    if (file.exists() && !file.delete()) {
                        ok = false;
                        failed = file.toString();
                    }
                }
                deliver(request, listener, ok, "cannot delete " + failed);
            }
        });
    }

    private void deliver(final CosXmlRequest request, final CosXmlResultListener listener, final boolean ok, final String error) {
        if (listener == null) {
            return;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onSuccess(request, new CosXmlResult());
                } else {
                    listener.onFail(request, new CosXmlClientException(error, null), null);
                }
            }
        });
    }

    @Override
    public String toString() {
        return "CosXmlService{region=" + config.getRegion() + ", root=" + root + "}";
    }
}
