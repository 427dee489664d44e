package com.welvidor.rongim.message

import com.welvidor.natives.ivp.profile.ProfileDetailActivity
import android.view.View
import com.welvidor.natives.ivp.common.bean.event.DirectCallEvent
import com.welvidor.natives.ivp.common.bean.event.IMRouterEvent
import com.welvidor.natives.ivp.common.bean.event.IMRouterType
import com.welvidor.natives.ivp.common.bean.event.InviteCallEvent
import com.welvidor.natives.ivp.common.bean.event.MatchEvent
import com.welvidor.natives.ivp.common.bean.event.NavMinePageEvent
import com.welvidor.natives.ivp.common.bean.event.NavWxGiftEvent
import com.welvidor.natives.ivp.common.bean.event.ShowGiftPanelEvent
import com.welvidor.rongim.chatroom.ChatRoomActivity
import app.common.ActivityNavigator
import app.common.ActivityVideoBinding
import android.content.Intent
import app.util.Logger
import org.greenrobot.eventbus.EventBus
import app.im.ImIdentityHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.util.ActivityChecker
import app.util.FastClickGuard
import app.util.QueryParser
import util.noFastClick

object IMRouter {

    /**
     * A null URL or an unknown route does nothing.
     */
    fun onNavigation(view: View, url: String?, targetId: String = "") {
        if (url == null) {
            return
        }
        val urlScheme: String = url.split("?")[0]
        val map = QueryParser.parseQueryParams(url)
        // The https test looks at the whole URL and runs before route matching. Any other scheme,
        // including plain http, falls through to the routes and usually matches none.
        if (url.startsWith("https://")) {
            ActivityNavigator.openIvpWebViewWithTitle(view.context, url)
        } else {
            when (urlScheme) {
                "appss://toMyInfo" -> {
                    view.noFastClick {
                        // Activities above MainActivity are closed first, and then
                        // NavMinePageEvent is posted.
                        ActivityChecker.getInstance().finishToActivity("com.welvidor.natives.ivp.mainpage.MainActivity")
                        EventBus.getDefault().post(NavMinePageEvent())
                    }
                }
                "appss://userProfileEdit" -> {
                    ProfileDetailActivity.start(view.context, true)
                }
                "appss://fakeAudioVideoCall" -> {
                    // Needs a non-empty avType and userId, or nothing is posted. An avType of "1"
                    // means video, and any other value means audio.
                    if (FastClickGuard.isFastDoubleClick()) return
                    val type: String? = map["avType"]
                    if (type.isNullOrEmpty()) {
                        return
                    }
                    val userId = map["userId"]
                    if (userId.isNullOrEmpty()) {
                        return
                    }
                    val isVideo = type == "1"
                    EventBus.getDefault().post(InviteCallEvent(userId, isVideo))
                }
                "appss://toSquare" -> {
                    if (!FastClickGuard.isFastDoubleClick()) {
                        ChatRoomActivity.start(view.context)
                    }
                }
                "appss://p2pVideoMatch" -> {
                    if (!FastClickGuard.isFastDoubleClick()) {
                        // Video and audio direct calls differ only in the flag passed to
                        // DirectCallEvent. Both need a non-empty targetId, so the default "" drops
                        // the tap.
                        if (targetId.isNotEmpty()) {
                            EventBus.getDefault().post(DirectCallEvent(targetId, true))
                        }
                    }
                }
                "appss://p2pAlvoRo" -> {
                    if (!FastClickGuard.isFastDoubleClick()) {
                        if (targetId.isNotEmpty()) {
                            EventBus.getDefault().post(DirectCallEvent(targetId, false))
                        }
                    }
                }
                "appss://audioVideoMatch" -> {
                    // Uses the same "1"-means-video rule, but only when avType is present.
                    val mediaType = map["avType"]?.toString()
                    if (mediaType != null) {
                        if (!FastClickGuard.isFastDoubleClick()) {
                            val isVideo = mediaType == "1"
                            EventBus.getDefault().post(MatchEvent(isVideo))
                        }
                    }
                }
                "appss://toBindWeiXin" -> {
                    if (!FastClickGuard.isFastDoubleClick()) {
                        EventBus.getDefault().post(NavWxGiftEvent())
                    }
                }
                "appss://sendManualGreeting" -> {
                    view.noFastClick {
                        // A missing userId makes !! throw a NullPointerException inside the click
                        // block.
                        val userId = map["userId"]!!
                        EventBus.getDefault().post(IMRouterEvent(IMRouterType.ROUTER_SEND_GREET, userId))
                    }
                }
                // profile
                "appss://userProfile" -> {
                    val userId = map["userId"]
                    // toInt throws NumberFormatException for a non-numeric id, and the emceeId
                    // route below does the same.
                    if (userId != null) {
                        ARouter.getInstance()
                            .build("/app/activity/profile")
                            .withInt("userId", userId.toInt())
                            .navigation()
                    }
                }
                "appss://etpemceeProfile" -> {
                    val etpemceeId = map["etpemceeId"]
                    // The alias prefix is stripped before parsing to an Int, and from_conversation
                    // marks where the screen was opened from.
                    if (etpemceeId != null) {
                        ARouter.getInstance()
                            .build("/app/activity/social_profile")
                            .withInt("userId", ImIdentityHelper.stripAliasPrefix(etpemceeId).toInt())
                            .withBoolean("from_conversation", true)
                            .navigation()
                    }
                }
                "appss://emceeProfile" -> {
                    val emceeId = map["emceeId"]
                    if (emceeId != null) {
                        ARouter.getInstance()
                            .build("/app/activity/profile")
                            .withInt("userId", emceeId.toInt())
                            .navigation()
                    }
                }
                "appss://recharge" -> {
                    // Passes targetId as given, which is "" when the caller omits it.
                    ActivityVideoBinding.openPay(targetId)
                }
                "appss://unlockGiftPanel" -> {
                    // This route has no repeated-tap guard.
                    EventBus.getDefault().post(ShowGiftPanelEvent())
                }
            }
        }
    }
}
