/*
 * Builds styled chat text as SpanUtils chains, in which each setForegroundColor or setClickSpan
 * call styles the piece appended just before it. The gift and video builders only colour fixed
 * text. The three link builders split the message around the first occurrence of the link text,
 * then append the part before, the link with a ClickableSpan, and the part after. Each click
 * handler sends the user somewhere different: to the app router, to a web view route, or to a room
 * after an authentication check.
 */
package com.welvidor.rongim.message

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.chat.message.MessageUiModel
import app.common.ActivityNavigator
import app.im.UserSessionStore
import app.util.Logger
import app.util.RoomIdMasker
import app.util.ToastUtils
import com.welvidor.ivp.core.util.SpanUtils
import com.welvidor.rongim.R
import com.welvidor.rongim.message.event.NeedClearUnreadMessageEvent
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter

object RichMessageGenerator {
    /**
     * Only the gift name and the count are red, and the count appended is always "1", whatever was
     * gifted.
     */
    fun generateGiftMessage(giftName: String): SpanUtils {
        val red = Color.parseColor("#ff4c19")
        return SpanUtils()
            .append("赠送").setForegroundColor(Color.BLACK)
            .append(giftName).setForegroundColor(red)
            .append("x").setForegroundColor(Color.BLACK)
            .append("1").setForegroundColor(red)
    }

    /**
     * For example, message "Go to shop now" with linkText "shop" gives "Go to ", a clickable
     * "shop" and " now". If linkText does not occur in message, both substring calls return the
     * whole message, so it is shown on both sides of the link.
     */
    fun generateAppRouterMessage(
        message: String,
        linkText: String,
        routerUrl: String?,
        targetId: String = ""
    ): SpanUtils {
        return SpanUtils()
            .append(message.substringBefore(linkText))
            .append(linkText).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Logger.info("router url: $routerUrl")
                    // routerUrl may be null, and targetId is "" unless the caller supplies one;
                    // both go to IMRouter unchanged.
                    IMRouter.onNavigation(widget, routerUrl, targetId)
                }

                // Overrides the default link look with an underline, no shadow and a pink colour.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                    ds.clearShadowLayer()
                    ds.color = Color.parseColor("#FA5193")
                }
            })
            .append(message.substringAfter(linkText))
    }

    fun generateWebMessage(model: MessageUiModel.WebMessage): SpanUtils {
        val message = model.message
        val link = model.link
        val messageBefore = message.substringBefore(link)
        return SpanUtils()
            .append(message.substringBefore(link))
            .append(link).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The visible link text comes from model.link, but the page opened is
                    // model.url, passed under the "web_url" key.
                    ARouter.getInstance().build("/sdk/activity/x5webview").withString("web_url", model.url).navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                    ds.color = Color.BLUE
                }
            })
            .append(message.substringAfter(link))
    }

    fun generateRoomMessage(context: Context, model: MessageUiModel.RoomMessage): SpanUtils {
        val message = model.message
        val link = model.link
        Logger.info("message: $message, link: $link, before: ${message.substringBefore(link)}, after: ${message.substringAfter(link)}")
        return SpanUtils()
            .append(message.substringBefore(link))
            .append(link).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Only a user whose isAuthenticated value is 0 may open the room; any other
                    // value shows a toast instead.
                    if (UserSessionStore.getCurrentUser().isAuthenticated == 0) {
                        val roomId = model.roomId
                        MobclickAgent.onEvent(context, "sweet_room_link_clicked")
                        //直接触发隐藏会话列表未读数事件
                        EventBus.getDefault().post(NeedClearUnreadMessageEvent(RoomIdMasker.maskRoomId(roomId)))
                        ActivityNavigator.openRoomIfAllowed(model.roomId)
                    } else {
                        ToastUtils.show(context.getString(R.string.imi_hall_not_allowed_to_enter))
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                    ds.color = Color.BLUE
                }
            })
            .append(message.substringAfter(link))
    }

    /**
     * Gives a fixed description with a red "1" and the video icon appended at the end.
     */
    fun generateVideoMessageDesc(): SpanUtils {
        return SpanUtils()
            .append("发来")
            .append("1").setForegroundColor(Color.parseColor("#ff4c19"))
            .append("条视频消息")
            .appendImage(R.drawable.im_video_message_icon)
    }
}
