package greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.audio.greet.AudioAliasGreetingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import torlaza.TorlaZaEvent
import torlaza.TorlaZaViewModel

/**
 * GreetingActivity's page: the users who greeted the host (TorlaZaViewModel's greet list, loaded
 * again on every resume) in AudioAliasGreetingActivity's rows. A tapped row (TorlaZaEvent) opens
 * the greeting conversation with that user, as AudioAliasGreetingActivity does.
 */
class GreetingFragment : Fragment() {

    private val viewModel by lazy { ViewModelProvider(this)[TorlaZaViewModel::class.java] }
    private val adapter = AudioAliasGreetingActivity.GreetingAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GreetingFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty answer keeps the rows shown before, as on AudioAliasGreetingActivity.
        viewModel.greetingList.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) adapter.replaceItems(list)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadGreetings()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreeting(event: TorlaZaEvent) {
        // ConversationActivity's route with the extras of a greeting conversation.
        ARouter.getInstance().build("/rong/activity/conversation")
            .withParcelable("target_user", event.imUser)
            .withInt("conversation_type", 0)
            .withBoolean("from_nearby", false)
            .withBoolean("greeting", true)
            .withBoolean("from_notification", false)
            .navigation(requireContext())
    }

    companion object {
        @JvmStatic
        fun newInstance(): GreetingFragment = GreetingFragment()
    }
}
