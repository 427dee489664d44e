/*
 * Supplies three pages to a ViewPager2: positions 0 and 1 get a MessageOrCallRewardFragment built
 * with that same position, and any other position gets the gift list.
 */
package app.reward

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.FragmentActivity as HostActivity

class RewardPagerAdapter(activity: HostActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            MessageOrCallRewardFragment.newInstance(0)
        } else if (position == 1) {
            MessageOrCallRewardFragment.newInstance(1)
        } else {
            GiftRewardFragment.newInstance()
        }
    }

    override fun getItemCount(): Int {
        // Must match the cases in createFragment, so positions run from 0 to 2.
        return 3
    }
}
