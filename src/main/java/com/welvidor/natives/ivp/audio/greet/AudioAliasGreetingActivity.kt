/*
 * Lists greeting users from TorlaZaViewModel and opens a conversation when a greeting is chosen.
 * onCreate binds the layout, wires the adapter and observes greetingList, and onResume reloads the
 * list each time the screen returns. EventBus registration lasts only from onStart to onStop, so a
 * TorlaZaEvent opens a conversation only while the activity is visible. The greet-all button
 * records an analytics event and opens a conversation with an assistant user built by the view
 * model.
 */
package com.welvidor.natives.ivp.audio.greet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import torlaza.TorlaZaEvent
import torlaza.TorlaZaViewModel
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.rongim.conversation.ConversationActivity
import com.umeng.analytics.MobclickAgent
import databinding.ActivityAudioAliasGreetingBinding
import app.chat.ui2.BaseListAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioAliasGreetingActivity : BaseActivity() {

    private lateinit var binding: ActivityAudioAliasGreetingBinding
    private lateinit var viewModel: TorlaZaViewModel
    private lateinit var adapter: GreetingAdapter

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_alias_greeting)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(TorlaZaViewModel::class.java)
        binding.viewModel = viewModel
        // Lets the layout's binding expressions observe the view model's LiveData.
        binding.lifecycleOwner = this

        // The adapter must exist before the observer below runs, because the observer uses it.
        setupRecyclerView()
        viewModel.greetingList.observe(this) { list ->
            if (list.isNotEmpty()) {
                adapter.replaceItems(list)
            }
        }

        binding.greetAllButton.setOnClickListener {
            MobclickAgent.onEvent(context, "voice_greet_all_clicked")
            val assistantUser = viewModel.createAssistantUser()
            // Uses the same fixed arguments as the event handler below, so both entry points open
            // the conversation the same way.
            ConversationActivity.start(
                this,
                assistantUser, 0, false, true, false
            )
        }
    }

    private fun setupRecyclerView() {
        adapter = GreetingAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the return from a conversation.
        viewModel.loadGreetings()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop; registering twice without it would throw.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because it starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreeting(event: TorlaZaEvent) {
        ConversationActivity.start(this, event.imUser, 0, false, true, false)
    }

    class GreetingAdapter : BaseListAdapter<IMUser>() {
        /**
         * One layout serves every view type.
         */
        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.item_audio_greeting
        }
    }

    companion object {
        fun start(context: Context) {
            // No extras are passed; the screen gets all its data from the view model.
            val intent = Intent(context, AudioAliasGreetingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
