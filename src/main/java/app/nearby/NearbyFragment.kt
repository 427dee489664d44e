/*
 * Screen listing nearby users. It binds the layout to a NearbyViewModel scoped to the host
 * activity, passes the view model's list to NearbyAdapter, and opens a conversation when a row is
 * tapped. onCreateView must run first, because it sets binding and viewModel, which onViewCreated
 * then uses.
 */
package app.nearby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.IMUserMapper
import app.databinding.NearbyFragmentBinding
import com.welvidor.ivp.core.api.model.IMNearby
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.rongim.R
import com.welvidor.rongim.conversation.ConversationActivity
import com.umeng.analytics.MobclickAgent
import ui.base.BaseFragment

internal class NearbyFragment : BaseFragment() {

    private lateinit var binding: NearbyFragmentBinding
    private lateinit var viewModel: NearbyViewModel
    private lateinit var adapter: NearbyAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nearby, container, false)
        // Scoped to requireActivity(), so fragments in the same activity share one instance, and
        // its init load runs once per activity.
        viewModel = ViewModelProvider(requireActivity()).get(NearbyViewModel::class.java)
        binding.viewModel = viewModel
        // Needed so LiveData read by layout expressions updates the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // This must come before the observer is added, because onNearbyChanged uses adapter and
        // may be called at once.
        setupRecycler()

        viewModel.nearbyList.observe(
            viewLifecycleOwner,
            Observer(this::onNearbyChanged)
        )
    }

    private fun onNearbyChanged(nearbyList: List<IMNearby>) {
        adapter.submitList(nearbyList)
    }

    private fun setupRecycler() {
        adapter = NearbyAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setItemClickListener(this::onItemClick)
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            onBackClick()
        }
    }

    private fun onBackClick() {
        activity?.finish()
    }

    private fun onItemClick(view: View, position: Int) {
        MobclickAgent.onEvent(context, "sweet_nearby_list_item_clicked")

        // Reads currentList, the list the adapter currently holds, so the position matches the row
        // that was tapped.
        val user: IMUser = IMUserMapper.fromNearby(adapter.currentList[position])
        ConversationActivity.start(
            activity = requireActivity(),
            imUser = user,
            fromNearby = true
        )
    }

    companion object {
        fun newInstance(): NearbyFragment {
            return NearbyFragment()
        }
    }
}
