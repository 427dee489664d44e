package com.welvidor.natives.ivp.audio.entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.cert.RealCertManager
import app.inject.StateFragmentBase
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.ralsania.RalsaNiaFragment
import com.welvidor.natives.ivp.ralsania.StateListType
import com.welvidor.natives.ivp.realperson.RealLimitType
import com.welvidor.natives.ivp.statepublish.StatePublishActivity
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The states (moments) page of the social entry: hosts the state list, shows the unread count
 * and opens the publish screen once the real-person certification gate lets it through.
 */
@AndroidEntryPoint
class StateFragment : StateFragmentBase() {

    @Inject
    lateinit var chatRoomInMemoryDatasource: ChatRoomInMemoryDatasource

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_state, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.state_list_container, RalsaNiaFragment.create(StateListType.NORMAL))
                .commit()
        }
        val countView = view.findViewById<TextView>(R.id.state_unread_count)
        chatRoomInMemoryDatasource.getUnreadCountText().observe(viewLifecycleOwner) { text ->
            countView.text = text
            countView.isVisible = !text.isNullOrEmpty()
        }
        view.findViewById<View>(R.id.state_publish).setOnClickListener {
            // A true result means the gate showed its dialog and publishing is blocked.
            if (realCertStatusManager.checkCertGate(
                    requireContext(), childFragmentManager, RealLimitType.PUBLISH_STATE
                )
            ) return@setOnClickListener
            StatePublishActivity.start(requireContext())
        }
    }

    companion object {
        fun newInstance() = StateFragment()
    }
}
