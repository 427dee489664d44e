/*
 * Shows one sent group greeting: the current user's avatar and nickname, the greeting text and
 * time, a sent/replied count and the list of target users. The data flows one way. `start` puts
 * the message id in the intent, and the view model loads the detail. Each model it posts is
 * rendered by `showModel`, which also rebuilds the target adapter, and tapping a target places a
 * call.
 */
package com.welvidor.rongim.greeting.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.call.CallManager
import com.welvidor.natives.ivp.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityGroupGreetDetailBinding
import greet.GroupGreetTargetAdapter
import app.image2.ImageUtils
import app.im.ImIdentityHelper
import app.im.UserSessionStore
import app.util.Logger

@AndroidEntryPoint
class GroupGreetDetailActivity : BaseActivity() {

    /**
     * Assigned only in `setContentViewByDataBinding`; any use before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: ActivityGroupGreetDetailBinding
    private val viewModel by viewModels<GroupGreetDetailViewModel>()

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // nickname and avatar from current user
        val currentUser = UserSessionStore.getCurrentUser()
        val ctx = context
        ImageUtils.loadImageQuietly(ctx, binding.avatar, currentUser.avatarUrl)
        binding.nicknameGreeting.text = "${currentUser.nickName}的群招呼"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
    }

    override fun setContentViewByDataBinding() {
        binding = ActivityGroupGreetDetailBinding.inflateView(layoutInflater)
        setContentView(binding.root)
    }

    private fun observeViewModel() {
        // Observed with the activity as lifecycle owner, so a recreated activity gets the last
        // loaded model again from the retained view model without a new request.
        viewModel.detail.observe(this) { model ->
            showModel(model)
        }
    }

    private fun showModel(model: GroupGreetHistoryModel) {
        binding.greetedContent.text = model.content
        binding.greetedTime.text = model.time

        // For example, five targets with two marked `hasReply` show as 5 sent and 2 replied.
        val tatol = model.list.size
        val replied = model.list.count { it.hasReply }

        binding.greetedNum.text = "发出${tatol}人，回复${replied}人"

        val adapter = GroupGreetTargetAdapter(model.list)
        adapter.setOnItemClickListener { _, position ->
            val userId = model.list[position].userId
            try {
                // CallManager.call takes the peer's sex too: a group greeting goes to users of the
                // other sex than the sender's.
                CallManager.call(userId.toInt(), !ImIdentityHelper.isFemaleSelf)
            } catch (e: Exception) {
                // `toInt` throws for ids that aren't decimal Int values, such as "abc" or a number
                // past Int range, so the tap is only logged and no call is placed.
                Logger.e("invalid userId: $userId")
            }
        }
        binding.targetList.adapter = adapter
    }

    companion object {
        fun start(context: Context, msgId: String) {
            val starter = Intent(context, GroupGreetDetailActivity::class.java)
            // The key must match what `GroupGreetDetailViewModel` reads from its
            // `SavedStateHandle`, or no detail is loaded.
            starter.putExtra("message_id", msgId)
            context.startActivity(starter)
        }
    }
}
