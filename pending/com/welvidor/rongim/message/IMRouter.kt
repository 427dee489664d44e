package com.welvidor.rongim.message

import android.view.View
import com.welvidor.natives.ivp.common.bean.event.DirectCallEvent
import com.welvidor.natives.ivp.common.bean.event.IMRouterEvent
import com.welvidor.natives.ivp.common.bean.event.IMRouterType
import com.welvidor.natives.ivp.common.bean.event.InviteCallEvent
import com.welvidor.natives.ivp.common.bean.event.MatchEvent
import com.welvidor.natives.ivp.common.bean.event.NavMinePageEvent
import com.welvidor.natives.ivp.common.bean.event.NavWxGiftEvent
import com.welvidor.natives.ivp.common.bean.event.ShowGiftPanelEvent
import com.welvidor.natives.ivp.profile.ProfileDetailActivity
import com.welvidor.rongim.chatroom.ChatRoomActivity
import app.common.ActivityNavigator
import common.RechargeNavigator
import h00.c_2
import app.im.ImIdentityHelper
import r9.a_2
import app.util.ActivityChecker
import app.util.FastClickGuard
import app.util.QueryParser
import util.noFastClick

object IMRouter {

    fun onNavigation(view: View, url: String?, targetId: String = "") {
        if (url == null) {
            return
        }
        val urlScheme: String = url.split("?")[0]
        val map = QueryParser.parseParams(url)
        if (url.startsWith("https://")) {
            ActivityNavigator.openWebPage(view.context, url)
        } else {
            when (urlScheme) {
                "appss://toMyInfo" -> {
                    view.noFastClick {
                        // Returns to MainActivity before sending the event.
                        ActivityChecker.getInstance().finishToActivity("com.welvidor.natives.ivp.mainpage.MainActivity")
                        c_2.f().o(NavMinePageEvent())
                    }
                }
                "appss://userProfileEdit" -> {
                    ProfileDetailActivity.launch(view.context, true)
                }
                "appss://fakeAudioVideoCall" -> {
                    if (FastClickGuard.isFastDoubleClick()) return
                    val type: String? = map["avType"]
                    if (type.isNullOrEmpty()) {
                        return
                    }
                    val userId = map["userId"]
                    if (userId.isNullOrEmpty()) {
                        return
                    }
                    // avType "1" means video; any other non-empty value means audio.
                    val isVideo = type == "1"
                    c_2.f().o(InviteCallEvent(userId, isVideo))
                }
                "appss://toSquare" -> {
                    if (!FastClickGuard.isFastDoubleClick()) {
                        ChatRoomActivity.start(view.context)
                    }
                }
                "appss://p2pVideoMatch" -> {
                    if (!FastClickGuard.isFastDoubleClick()) {
                        // These events use targetId, so with the default "" nothing is sent.
                        if (targetId.isNotEmpty()) {
                            c_2.f().o(DirectCallEvent(targetId, true))
                        }
                    }
                }
                "appss://p2pAlvoRo" -> {
                    if (!FastClickGuard.isFastDoubleClick()) {
                        if (targetId.isNotEmpty()) {
                            c_2.f().o(DirectCallEvent(targetId, false))
                        }
                    }
                }
                "appss://audioVideoMatch" -> {
                    // Without avType nothing happens; "1" means video.
                    val mediaType = map["avType"]?.toString()
                    if (mediaType != null) {
                        if (!FastClickGuard.isFastDoubleClick()) {
                            val isVideo = mediaType == "1"
                            c_2.f().o(MatchEvent(isVideo))
                        }
                    }
                }
                "appss://toBindWeiXin" -> {
                    if (!FastClickGuard.isFastDoubleClick()) {
                        c_2.f().o(NavWxGiftEvent())
                    }
                }
                "appss://sendManualGreeting" -> {
                    view.noFastClick {
                        // userId must be in the query; a missing one throws.
                        val userId = map["userId"]!!
                        c_2.f().o(IMRouterEvent(IMRouterType.ROUTER_SEND_GREET, userId))
                    }
                }
                // profile
                "appss://userProfile" -> {
                    // toInt throws on a non-numeric userId.
                    val userId = map["userId"]
                    if (userId != null) {
                        a_2.j()
                            .d("/app/activity/profile")
                            .withInt("userId", userId.toInt())
                            .navigation()
                    }
                }
                "appss://etpemceeProfile" -> {
                    val etpemceeId = map["etpemceeId"]
                    if (etpemceeId != null) {
                        a_2.j()
                            .d("/app/activity/social_profile")
                            .withInt("userId", ImIdentityHelper.stripAliasPrefix(etpemceeId).toInt())
                            .withBoolean("from_conversation", true)
                            .navigation()
                    }
                }
                "appss://emceeProfile" -> {
                    val emceeId = map["emceeId"]
                    if (emceeId != null) {
                        a_2.j()
                            .d("/app/activity/profile")
                            .withInt("userId", emceeId.toInt())
                            .navigation()
                    }
                }
                "appss://recharge" -> {
                    // targetId is passed as is, including the default "".
                    RechargeNavigator.startRecharge(targetId)
                }
                "appss://unlockGiftPanel" -> {
                    c_2.f().o(ShowGiftPanelEvent())
                }
            }
        }
    }
}
