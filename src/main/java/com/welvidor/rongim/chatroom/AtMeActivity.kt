/*
 * Fetches the mentions once, when the content view is built, and shows them in the injected
 * adapter. setContentViewByDataBinding wires the toolbar, the list and the adapter, then calls
 * loadAtMessages. Each item of the response is turned into an AtMessage2 model by toUiModel, and
 * the resulting list replaces the adapter's rows.
 */
package com.welvidor.rongim.chatroom

import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.message.MessageUiModel
import app.databinding.ActivityAtMeBinding
import app.im.ImIdentityHelper
import app.injection.ChatRoomAdapter
import app.injection.Hilt_InjectableBaseActivity
import com.welvidor.ivp.core.api.model.AtMessage
import com.welvidor.ivp.core.api.model.AtMessagesResponse
import com.welvidor.rongim.message.parse.ExtraUserInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import network.ServiceFactory
import observer.ApiObserver
import transformer.SchedulerTransformer

/**
 * The chat-room messages that mention ("@") the user, as the server lists them
 * (ApiService.getAtMeList), shown with the chat room's own [ChatRoomAdapter].
 */
@AndroidEntryPoint
class AtMeActivity : Hilt_InjectableBaseActivity() {

    @Inject
    lateinit var adapter: ChatRoomAdapter

    private lateinit var binding: ActivityAtMeBinding

    override fun setContentViewByDataBinding() {
        binding = ActivityAtMeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.atMeToolbar.setNavigationOnClickListener { finish() }
        binding.atMeList.layoutManager = LinearLayoutManager(this)
        binding.atMeList.adapter = adapter
        // Called last, so the adapter is already attached to the list when the response replaces
        // its rows.
        loadAtMessages()
    }

    private fun loadAtMessages() {
        // Sent with createRequestBody() and no parameters. Only onNext is overridden, so a failure
        // is handled by nothing beyond ApiObserver's own behaviour.
        ServiceFactory.getAudioService().getAtMeList(ServiceFactory.createRequestBody())
            .compose(SchedulerTransformer<AtMessagesResponse>())
            .subscribe(object : ApiObserver<AtMessagesResponse>() {
                override fun onNext(response: AtMessagesResponse) {
                    // Keeps the server's order, and an empty list clears the rows.
                    adapter.replaceMessages(response.list.map { it.toUiModel() })
                }
            })
    }

    /** One mention as a chat-room text message from its sender, naming the current user. */
    private fun AtMessage.toUiModel(): MessageUiModel =
        MessageUiModel.AtMessage2(
            atId = ImIdentityHelper.getCurrentUserImId(),
            atNickname = content.atNickname,
        ).also { model ->
            model.message = content.msg
            // A userId that is not a number gives id 0, so "abc" becomes getImId(0, userType).
            model.senderId = ImIdentityHelper.getImId(userId.toIntOrNull() ?: 0, userType)
            // sendTime is shown as given, without formatting here.
            model.timeText = sendTime
            model.senderInfo = ExtraUserInfo(
                avatar = avatar,
                nickname = nickname,
                userId = userId,
                userType = userType,
                member = member,
                age = age,
                gender = gender,
                geoState = geoState ?: 0,
            )
        }
}
