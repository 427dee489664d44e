// Stand-in for Tencent COS XML SDK: copies a local file into the service's object folder on a
// worker thread; progress, state and result callbacks arrive on the main thread, so listeners set
// right after upload() returns still get every callback.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the whole file in one pass, with no multipart split, pause or resume. The SDK's upload
 * task sends large files in parts and can pause and resume them.
 */
public class COSXMLUploadTask {
    private final CosXmlService service;
    private final TransferConfig config;
    private final UploadRequest request;
    private final String srcPath;
    private volatile boolean cancelled;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile TransferStateListener stateListener;

    COSXMLUploadTask(CosXmlService service, TransferConfig config, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.config = config;
        this.request = new UploadRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        this.stateListener = listener;
    }

    /** Stops the copy; the partly written object is removed and no result is reported. */
    public void cancel() {
        cancelled = true;
    }

    void start() {
        service.execute(new Runnable() {
            @Override
            public void run() {
                copy();
            }
        });
    }

    private void copy() {
        postState(TransferState.IN_PROGRESS);
        File src = new File(srcPath);
        File dest = service.objectFile(request.getBucket(), request.cosPath);
        final long target = src.length();
        long complete = 0;
        try {
            File parent = dest.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[config.bufferSize];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    complete += read;
                    postProgress(complete, target);
                }
            }
            if (cancelled) {
                dest.delete();
                postState(TransferState.CANCELED);
                return;
            }
            final COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.accessUrl = service.accessUrl(request.getBucket(), request.cosPath);
            service.postToMain(new Runnable() {
                @Override
                public void run() {
                    CosXmlResultListener listener = resultListener;
                    if (listener != null) {
                        listener.onSuccess(request, result);
                    }
                }
            });
            postState(TransferState.COMPLETED);
        } catch (final IOException e) {
            dest.delete();
            service.postToMain(new Runnable() {
                @Override
                public void run() {
                    CosXmlResultListener listener = resultListener;
                    if (listener != null) {
                        listener.onFail(request, new CosXmlClientException(e.getMessage(), e), null);
                    }
                }
            });
            postState(TransferState.FAILED);
        }
    }

    private void postProgress(final long complete, final long target) {
        if (target <= 0) {
            return;
        }
        service.postToMain(new Runnable() {
            @Override
            public void run() {
                CosXmlProgressListener listener = progressListener;
                if (listener != null) {
                    listener.onProgress(complete, target);
                }
            }
        });
    }

    private void postState(final TransferState state) {
        service.postToMain(new Runnable() {
            @Override
            public void run() {
                TransferStateListener listener = stateListener;
                if (listener != null) {
                    listener.onStateChanged(state);
                }
            }
        });
    }

    /** The upload request of this task. */
    static class UploadRequest extends CosXmlRequest {
        final String cosPath;

        UploadRequest(String bucket, String cosPath) {
            super(bucket);
            this.cosPath = cosPath;
        }

        @Override
        public String toString() {
            return "PutObjectRequest{" + bucket + cosPath + "}";
        }
    }

    /** Result of a finished upload; accessUrl is where the object can be read back. */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
