package common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Base64
import app.auth.AppConstants
import app.im.UserSessionStore
import app.request.AgreementUrls
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import share.ShareUtils

/**
 * Shares what the H5 pages ask for: a link card to a WeChat chat or the moments timeline (with the
 * page's picture as thumbnail), a WeChat mini program card, a picture, a link to QQ or Qzone
 * (through the QQ apps' share screen), and the user's invitation link. Each call may come from a
 * JavaScript bridge thread; the work is done on the main thread.
 */
object ShareHelper {

    private const val THUMB_SIZE = 150
    private const val QQ_PACKAGE = "com.tencent.mobileqq"
    private const val QZONE_PACKAGE = "com.qzone"

    /** Original id of the app's WeChat mini program. */
    private const val WX_MINI_PROGRAM_ID = "WECHAT_MINI_PROGRAM_ID_PLACEHOLDER"

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Lets the user send the invitation link (with the user's id) through any app. */
    fun shareInvite(activity: Activity) {
        val link = AgreementUrls.getInviteUrl() + "?userId=" + UserSessionStore.getUid2()
        mainHandler.post {
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, link)
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }

    fun shareToWeChat(context: Context, link: String, title: String, desc: String, imgUrl: String) {
        shareWebpage(context, link, title, desc, imgUrl, SendMessageToWX.Req.WXSceneSession)
    }

    fun shareToWeChatMoments(context: Context, link: String, title: String, desc: String, imgUrl: String) {
        shareWebpage(context, link, title, desc, imgUrl, SendMessageToWX.Req.WXSceneTimeline)
    }

    fun shareToQq(context: Context, link: String, title: String, desc: String, imgUrl: String) {
        shareText(context, QQ_PACKAGE, "$title\n$desc\n$link", "未安装QQ")
    }

    fun shareToQzone(context: Context, link: String, title: String, desc: String, imgUrl: String) {
        shareText(context, QZONE_PACKAGE, "$title\n$desc\n$link", "未安装QQ空间")
    }

    /**
     * Sends a picture given as a data URI ("data:image/png;base64,...") to a WeChat chat.
     */
    fun shareImage(activity: Activity, imgUrl: String) {
        val base64 = imgUrl.substringAfter("base64,", imgUrl.substringAfter(","))
        val bitmap = try {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (bitmap == null) {
            ToastUtils.show("图片无效")
            return
        }
        mainHandler.post { ShareUtils.shareBitmap(activity, bitmap, 0) }
    }

    /** Sends a card of the mini program page [path] (web fallback [link]) to a WeChat chat. */
    fun shareMiniProgram(activity: Activity, desc: String, link: String, imgUrl: String, path: String) {
        val program = WXMiniProgramObject().apply {
            webpageUrl = link
            userName = WX_MINI_PROGRAM_ID
            this.path = path
        }
        val message = WXMediaMessage(program).apply { title = desc }
        sendWithThumb(activity, message, imgUrl, SendMessageToWX.Req.WXSceneSession)
    }

    private fun shareWebpage(context: Context, link: String, title: String, desc: String, imgUrl: String, scene: Int) {
        val message = WXMediaMessage(WXWebpageObject(link)).apply {
            this.title = title
            description = desc
        }
        sendWithThumb(context, message, imgUrl, scene)
    }

    /** Loads [imgUrl] as the thumbnail, then sends; a picture that fails to load is left out. */
    private fun sendWithThumb(context: Context, message: WXMediaMessage, imgUrl: String, scene: Int) {
        mainHandler.post {
            if (imgUrl.isEmpty()) {
                sendToWeChat(context, message, scene)
                return@post
            }
            try {
                Glide.with(context).asBitmap().load(imgUrl)
                    .into(object : CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            message.setThumbImage(Bitmap.createScaledBitmap(resource, THUMB_SIZE, THUMB_SIZE, true))
                            sendToWeChat(context, message, scene)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            sendToWeChat(context, message, scene)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } catch (e: IllegalArgumentException) {
                // Glide refuses a destroyed activity; share without the picture.
                sendToWeChat(context, message, scene)
            }
        }
    }

    private fun sendToWeChat(context: Context, message: WXMediaMessage, scene: Int) {
        val api = WXAPIFactory.createWXAPI(context, AppConstants.getWxAppId())
        if (!api.isWXAppInstalled) {
            ToastUtils.show("未安装微信")
            return
        }
        val req = SendMessageToWX.Req().apply {
            transaction = "webpage" + System.currentTimeMillis()
            this.message = message
            this.scene = scene
        }
        api.sendReq(req)
    }

    private fun shareText(context: Context, targetPackage: String, text: String, notInstalledHint: String) {
        mainHandler.post {
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(targetPackage)
                .putExtra(Intent.EXTRA_TEXT, text)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.show(notInstalledHint)
            }
        }
    }
}
