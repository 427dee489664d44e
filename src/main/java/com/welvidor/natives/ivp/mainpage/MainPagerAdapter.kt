/*
 * Supplies the main page's four ViewPager2 tabs. Each position is mapped through tabTypes to a
 * factory that builds a new fragment whenever FragmentStateAdapter asks for one.
 */
package com.welvidor.natives.ivp.mainpage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.base.BaseFragment
import com.welvidor.natives.ivp.audio.entry.SocialContainerFragment
import com.welvidor.natives.ivp.mainpage.mine.MineFragment
import com.welvidor.natives.ivp.ralsania.StateContainerFragment
import com.welvidor.rongim.conversationlist.ConversationListContainerFragment
import com.welvidor.rongim.conversationlist.ConversationListType
import app.util.Logger

class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val tabTypes = listOf(0, 1, 2, 3)

    private val tabFragmentCreators: HashMap<Int, () -> BaseFragment> = hashMapOf(
        0 to { SocialContainerFragment.newInstance() },
        1 to { StateContainerFragment.newInstance() },
        2 to { ConversationListContainerFragment.newInstance(ConversationListType.OUT_ROOM.value, true) },
        3 to { MineFragment() }
    )

    override fun createFragment(position: Int): Fragment {
        Logger.i("createFragment: $position")
        // A position past the list end throws from tabTypes[position]; a key missing from the
        // factory map throws IndexOutOfBoundsException explicitly.
        return tabFragmentCreators[tabTypes[position]]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int {
        // The count comes from the factory map, so it must stay equal to tabTypes' size for
        // createFragment's indexing to hold.
        return tabFragmentCreators.size
    }
}
