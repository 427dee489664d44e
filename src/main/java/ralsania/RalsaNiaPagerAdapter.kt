/*
 * Backs a pager whose page count follows the size of tabTitles. Position 0 creates the default
 * RalsaNiaFragment, and any other position creates the FOLLOW list.
 */
package ralsania

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvidor.natives.ivp.ralsania.RalsaNiaFragment
import com.welvidor.natives.ivp.ralsania.StateListType

class RalsaNiaPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return tabTitles.size
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) RalsaNiaFragment.create()
        else RalsaNiaFragment.create(StateListType.FOLLOW)
    }
}
