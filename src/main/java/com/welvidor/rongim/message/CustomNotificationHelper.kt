/*
 * Shows a popup dialog for the latest message of a private conversation. getConversation loads the
 * conversation from RongIMClient. If RemoteUserDao already holds the target user, it goes straight
 * to getMessageContent. Otherwise requestRemoteUser fetches that user from the server, saves it,
 * and only then calls getMessageContent, because the dialog needs the user mapped from the saved
 * data. getMessageContent filters the message, builds its text and starts MessageDialogActivity.
 * enableDisplay is a separate check for whether such a popup may appear, and nothing in this
 * object calls it.
 */
package com.welvidor.rongim.message

import observer.ApiObserver
import app.auth.AppSettings
import app.chat.message.buildConversationText
import com.welvidor.ivp.core.api.model.IMUserListResponse
import com.welvidor.ivp.core.api.model.MessageSection
import com.welvidor.ivp.core.data.dao.RemoteUserDao
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.rongim.conversation.ConversationActivity
import com.welvidor.rongim.conversationlist.ConversationListActivity
import com.welvidor.rongim.message.parse.IMMessageParser
import app.common.IMUserMapper
import app.im.ImIdentityHelper
import app.im.UserSessionStore
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import network.ServiceFactory
import app.response.ResponseInfoMapper
import app.util.AccountUtils
import app.util.ActivityChecker
import util.AppLog

object CustomNotificationHelper {

    /**
     * Returns nothing despite its name. It parses the conversation's latest raw message into
     * content and extra data, drops it if either the message or its content is null, and otherwise
     * may open the dialog.
     */
    private fun getMessageContent(conversation: Conversation) {
        val uid = UserSessionStore.getUid2().toString()
        val message = conversation.latestMessage
        val messageContent = IMMessageParser.getContentFromRawMessage(message)
        val messageExtra = IMMessageParser.getExtraFromRawMessage(message)

        if (message != null && messageContent != null) {
            val isAuthenticated = UserSessionStore.getCurrentUser().isAuthenticated == 1
            val section = messageExtra?.section ?: ""
            val isLike = section == MessageSection.LIKE.value
            // Suppression rule: an authenticated current user who is not a system user gets no
            // popup for messages in the LIKE section. When the extra data is missing, the section
            // is taken as an empty string.
            if (isAuthenticated && !ImIdentityHelper.isSystemUserId(uid.toInt()) && isLike) return
            AppLog.i("$message\n $messageExtra")
            val senderId: String = conversation.senderUserId
            val targetId: String = conversation.targetId
            val contentText: String = buildConversationText(senderId, targetId, messageContent, messageExtra)
            // The dialog needs a mapped user, so a target that cannot be mapped ends here
            // silently.
            val remoteIMUser = IMUserMapper.fromUserId(conversation.targetId) ?: return
            // Only text longer than 6 characters opens the dialog. For example, text of exactly 6
            // characters shows nothing.
            if (contentText.length > 6) {
                // The application context is used here because no activity is at hand.
                val applicationContext = AccountUtils.getApp()
                MessageDialogActivity.start(applicationContext, remoteIMUser, contentText)
            }
        }
    }

    /**
     * Fetches one user's info and saves it before retrying getMessageContent for the same
     * conversation. An empty id returns at once, and a response with a null list saves nothing and
     * shows no popup.
     */
    private fun requestRemoteUser(userId: String, conversation: Conversation) {
        if (userId.isEmpty()) return
        val parameters = HashMap<String, Any>()
        parameters["userIds"] = userId
        ServiceFactory.getAudioService().getUserInfoList(ServiceFactory.createRequestBody(parameters))
            .flatMap(ResponseInfoMapper<IMUserListResponse>())
            .subscribe(object : ApiObserver<IMUserListResponse>() {
                override fun onNext(imUserListResponse: IMUserListResponse) {
                    val remoteIMUsers = imUserListResponse.list
                    remoteIMUsers?.let {
                        RemoteUserDao.saveUsers(it)
                        getMessageContent(conversation)
                    }
                }
            })
    }

    /**
     * Returns true only when the user is not a visitor and none of the listed screens is open
     * according to ActivityChecker. Some screens are matched by class reference and others by
     * hard-coded qualified name strings, so a renamed or moved class in the string list would
     * silently stop blocking. Blocking a new screen means adding another clause.
     */
    fun enableDisplay(): Boolean {
        val activityChecker = ActivityChecker.getInstance()
        val statePublishActivityName = "com.welvidor.natives.ivp.statepublish.StatePublishActivity"
        val profileDetailActivityName = "com.welvidor.natives.ivp.profile.ProfileDetailActivity"
        val settingActivityName = "com.welvidor.natives.ivp.IvpSettingActivity"
        val stateDetailActivityName = "com.welvidor.natives.ivp.statedetail.StateDetailActivity"
        val faceVerificationName = "com.webank.facelight.ui.FaceVerifyActivity"
        val realNameName = "com.welvidor.natives.ivp.mainpage.realname.RealNameActivity"
        val faceBeautyActivityName = "com.welvidor.natives.ivp.beauty.FaceBeautyActivity"
        val socialRechargeActivityName = "com.welvidor.natives.ivp.common.pay.SocialRechargeActivity"
        val rewardActivityName = "com.welvidor.natives.ivp.reward.RewardActivity"
        val memberActivityName = "com.welvidor.natives.ivp.member.MemberActivity"
        return !activityChecker.isActivityExist(ConversationListActivity::class.java.name)
                && !activityChecker.isActivityExist(ConversationActivity::class.java.name)
                && !AppSettings.isVisitor
                && !activityChecker.isActivityExist(X5WebViewActivity::class.java.name)
                && !activityChecker.isActivityExist(IvpWebViewActivity::class.java.name)
                && !activityChecker.isActivityExist(statePublishActivityName)
                && !activityChecker.isActivityExist(faceVerificationName)
                && !activityChecker.isActivityExist(realNameName)
                && !activityChecker.isActivityExist(faceBeautyActivityName)
                && !activityChecker.isActivityExist(socialRechargeActivityName)
                && !activityChecker.isActivityExist(rewardActivityName)
                && !activityChecker.isActivityExist(memberActivityName)
                && !activityChecker.isActivityExist(profileDetailActivityName)
                && !activityChecker.isActivityExist(settingActivityName)
                && !activityChecker.isActivityExist(stateDetailActivityName)
    }

    /**
     * Only private conversations are looked up. A null conversation shows nothing.
     */
    fun getConversation(targetId: String) {
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, object : RongIMClient.ResultCallback<Conversation>() {
            override fun onSuccess(conversation: Conversation?) {
                if (conversation != null) {
                    if (RemoteUserDao.containsUser(targetId)) {
                        getMessageContent(conversation)
                    } else {
                        requestRemoteUser(targetId, conversation)
                    }
                }
            }

            // Errors are ignored, so a failed lookup simply produces no popup.
            override fun onError(errorCode: RongIMClient.ErrorCode) {
            }
        })
    }
}
