/*
 * Hosts three relationship lists as tabs in a ViewPager. Each tab is a RelationshipListFragment
 * created with index 0, 1 or 2 and titled from a matching list. A non-empty room id from the
 * arguments shows a back button, which finishes the hosting ContactActivity.
 */
package relationship

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.base.BaseFragment
import app.databinding.FragmentContactBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.rongim.R
import com.welvidor.rongim.contact.ContactActivity

/**
 * Registered with ARouter under this path, so the fragment can be created by route as well as
 * through newInstance.
 */
@Route(path = "/rong/fragment/contact")
class ContactFragment : BaseFragment() {

    companion object {
        fun newInstance(roomId: String = ""): ContactFragment {
            val fragment = ContactFragment()
            val args = Bundle()
            args.putString("roomId", roomId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentContactBinding
    private var roomId = ""

    /**
     * Finishes the host only if it is a ContactActivity; otherwise it does nothing.
     */
    fun dismiss() {
        (activity as? ContactActivity)?.finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            roomId = it.getString("roomId") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
    }

    private fun initTabs() {
        // Titles and fragments are matched by position, so both lists must keep the same order and
        // length.
        val titles = arrayListOf(
            "好友",
            "关注",
            "粉丝"
        )
        val fragmentList = arrayListOf<BaseFragment>(
            RelationshipListFragment.newInstance(0),
            RelationshipListFragment.newInstance(1),
            RelationshipListFragment.newInstance(2)
        )
        val adapter = ContactPagerAdapter(childFragmentManager, titles, fragmentList)

        // The back button is shown only when a room id was given; otherwise it keeps the
        // visibility set in the layout.
        if (roomId.isNotEmpty()) {
            binding.contactBack.visibility = View.VISIBLE
            binding.contactBack.setOnClickListener(::onBackClick)
        }
        binding.contactViewPager.adapter = adapter
        // With three tabs, a limit of three keeps every page alive, so switching tabs does not
        // recreate the lists.
        binding.contactViewPager.offscreenPageLimit = titles.size
        binding.contactTabLayout.setupWithViewPager(binding.contactViewPager)
    }

    private fun onBackClick(v: View) {
        dismiss()
    }
}
