/*
 * Uploads local files to Tencent COS through a CosXmlService built from temporary session
 * credentials, and can delete them again. initService must run before upload, which throws
 * otherwise, while both delete paths do nothing while the service is null. Each upload builds a
 * dated, timestamped object key under the user id and reports progress and the outcome through
 * UploadCallback. On success it records the key in objectList under its bucket name.
 * deleteAllObjects later removes every recorded key with one batch request per bucket.
 */
package cos

import android.content.Context

import app.util.Logger

import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.data.WMMediaType
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.DeleteMultiObjectRequest
import com.tencent.cos.xml.model.`object`.DeleteObjectRequest
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.cos.xml.transfer.TransferState

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CosUploader(private val context: Context, private val userId: Int) {

    private val region = "ap-guangzhou"
    private var cosXmlService: CosXmlService? = null
    /**
     * Replaced by each upload call, so only the most recent task can be cancelled.
     */
    private var uploadTask: COSXMLUploadTask? = null
    // bucketName to objectKey
    private var objectList: HashMap<String, ArrayList<String>> = hashMapOf()

    interface UploadCallback {
        fun onUploaded(accessUrl: String, bucketName: String, objectKey: String)
        fun onError()
        fun onProgress(percent: Int)
    }

    fun buildAudioUrl(accessUrl: String, audioBaseUrl: String): String {
        val urlSuffixDir = userId.toString()
        val startIndex = accessUrl.indexOf("/$urlSuffixDir/") + 1
        val endIndex = accessUrl.lastIndex
        // endIndex + 1 equals the length, so the substring runs to the end of the string.
        val urlSuffixPath = accessUrl.substring(startIndex, endIndex + 1)

        return audioBaseUrl + urlSuffixPath
    }

    /**
     * Creates the list on first use for a bucket name; a repeated key is appended again.
     */
    private fun recordObject(bucket: CosBucket, objectKey: String) {
        val bucketName = bucket.getBucketName()
        if (objectList.containsKey(bucketName)) {
            objectList[bucketName]?.add(objectKey)
        } else {
            objectList[bucketName] = arrayListOf(objectKey)
        }
    }

    /**
     * Calling this again replaces the service; uploads and deletes issued afterwards use the new
     * one.
     */
    fun initService(credential: Credential) {
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion(region)
            .isHttps(true)
            .builder()
        // refresh() is called right away so the session credentials are loaded before the service
        // is built.
        val credentialProvider = SessionCredentialProvider(credential).apply { refresh() }
        cosXmlService = CosXmlService(context, serviceConfig, credentialProvider)
        Logger.i(cosXmlService.toString())
    }

    private fun logTransferState(state: TransferState?) {
        Logger.i("transfer state: $state")
    }

    /**
     * The outcome is only logged, and the key is not removed from objectList.
     */
    fun deleteObject(bucketName: String, cosPath: String) {
        val request = DeleteObjectRequest(bucketName, cosPath)

        cosXmlService?.deleteObjectAsync(request, DeleteObjectListener(cosPath))
    }

    /**
     * Keys stay in objectList after the requests are sent, so a second call sends them again.
     */
    fun deleteAllObjects() {
        objectList.keys.forEach { bucketName ->
            val objectKeys = objectList[bucketName]
            if (objectKeys != null) {
                deleteMultiObjects(bucketName, objectKeys)
            }
        }
    }

    private fun deleteMultiObjects(
        bucketName: String,
        objectKeys: List<String>
    ) {
        val request = DeleteMultiObjectRequest(bucketName, objectKeys)
        cosXmlService?.deleteMultiObjectAsync(request, DeleteMultiObjectsListener(objectKeys))
    }

    fun upload(
        srcPath: String,
        bucket: CosBucket,
        mediaType: WMMediaType? = null,
        callback: UploadCallback? = null
    ) {
        // Captured into a local so the rest of the method works with a non-null service.
        val localCosXmlService = cosXmlService
            ?: throw IllegalArgumentException("should init CosXmlService first")

        val bucketName = bucket.getBucketName()
        val transferConfig = TransferConfig.Builder().build()
        val transferManager = TransferManager(localCosXmlService, transferConfig)
        // The date part uses the device default locale and clock.
        val nowDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        // split at the last dot to keep the file extension
        val suffix = srcPath.split("\\.(?=[^.]+$)".toRegex()).let {
            // E.g. "a/b.c.mp3" splits into "a/b.c" and "mp3", giving ".mp3"; a path with no dot
            // gives an empty suffix.
            if (it.size > 1) "." + it[1] else ""
        }
        // WmResBucket keys are grouped by mediaType.value and need a mediaType, which is checked
        // before any transfer starts; other buckets give e.g. "/42/42-yyyyMMdd-<millis>.mp3" for
        // user 42.
        val cosPath = if (bucket is WmResBucket) {
            if (mediaType == null) throw IllegalArgumentException("mediaType can not be null")
            "/$userId/${mediaType.value}/$nowDate-${System.currentTimeMillis()}$suffix"
        } else {
            "/$userId/$userId-$nowDate-${System.currentTimeMillis()}$suffix"
        }
        Logger.i("cosPath: $cosPath")
        uploadTask = transferManager.upload(bucketName, cosPath, srcPath, null)
        uploadTask?.setCosXmlProgressListener { complete, target ->
            reportProgress(callback, complete, target)
        }
        uploadTask?.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                // Only successful uploads are recorded, so deleteAllObjects never targets failed
                // ones.
                recordObject(bucket, cosPath)
                // Assumes the SDK hands back a COSXMLUploadTaskResult; any other result type
                // throws ClassCastException here.
                val accessUrl = (result as COSXMLUploadTask.COSXMLUploadTaskResult).accessUrl
                Logger.i("cosXMLUploadTaskResult: $accessUrl")
                callback?.onUploaded(accessUrl, bucketName, cosPath)
            }

            override fun onFail(
                request: CosXmlRequest,
                exception: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                Logger.e("request: $request, exception: $exception, serviceException: $serviceException")
                callback?.onError()
            }
        })
        uploadTask?.setTransferStateListener { state -> logTransferState(state) }
    }

    /**
     * Does nothing when no upload has been started.
     */
    fun cancelUpload() {
        uploadTask?.cancel()
    }

    /**
     * Logs the outcome of a single-object delete, keyed by its path.
     */
    class DeleteObjectListener(private val cosPath: String) : CosXmlResultListener {
        override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
            Logger.i("delete success $cosPath")
        }

        override fun onFail(
            request: CosXmlRequest?,
            exception: CosXmlClientException?,
            serviceException: CosXmlServiceException?
        ) {
            Logger.e("delete failed, request: $request, exception: $exception, serviceException: $serviceException")
        }
    }

    class DeleteMultiObjectsListener(private val objectKeys: List<String>) : CosXmlResultListener {
        override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
            Logger.i("delete success $objectKeys")
        }

        override fun onFail(
            request: CosXmlRequest?,
            exception: CosXmlClientException?,
            serviceException: CosXmlServiceException?
        ) {
            Logger.e("delete failed, request: $request, exception: $exception, serviceException: $serviceException")
        }
    }

    companion object {
        /**
         * Multiplies before dividing so Long math keeps precision, e.g. 512 of 2048 gives 25.
         * target must be non-zero, because Long division by zero throws.
         */
        private fun reportProgress(callback: UploadCallback?, complete: Long, target: Long) {
            val percent = 100 * complete / target
            Logger.i("complete: $complete, target: $target, percent: $percent")
            callback?.onProgress(percent.toInt())
        }
    }
}
