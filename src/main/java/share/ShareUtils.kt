package share

import android.app.Activity
import android.graphics.Bitmap
import app.auth.AppConstants
import app.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * Shares images to WeChat through the WeChat open SDK: scene 0 is a chat (session), scene 1 the
 * moments timeline.
 */
object ShareUtils {

    private const val THUMB_SIZE = 150

    /**
     * Sends [bitmap] as an image message to WeChat in [scene] (0 = chat, 1 = timeline). Shows a
     * toast and does nothing else when WeChat is not installed.
     */
    @JvmStatic
    fun shareBitmap(activity: Activity, bitmap: Bitmap, scene: Int) {
        val api = WXAPIFactory.createWXAPI(activity, AppConstants.getWxAppId())
        if (!api.isWXAppInstalled) {
            ToastUtils.show("未安装微信")
            return
        }
        val message = WXMediaMessage(WXImageObject(bitmap))
        val thumbHeight = if (bitmap.width > 0) THUMB_SIZE * bitmap.height / bitmap.width else THUMB_SIZE
        val thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, thumbHeight.coerceAtLeast(1), true)
        message.thumbData = toBytes(thumb)
        val req = SendMessageToWX.Req().apply {
            transaction = "img" + System.currentTimeMillis()
            this.message = message
            this.scene = if (scene == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }
        api.sendReq(req)
    }

    private fun toBytes(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return out.toByteArray()
    }
}
