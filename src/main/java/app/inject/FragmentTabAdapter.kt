/*
 * Supplies ViewPager2 pages from a caller-owned fragment list. addFragment and remove change that
 * list and then tell the pager which single position changed.
 */
package app.inject

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTabAdapter(fragment: Fragment, val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(fragment) {

    fun addFragment(fragment: Fragment){
        fragments.add(fragment)
        this.notifyItemInserted(fragments.size-1)
    }
    fun remove(position: Int){
        fragments.removeAt(position)
        this.notifyItemRemoved(position)
    }
    override fun getItemCount(): Int = fragments.size

    /**
     * Page ids are the fragment's hashCode. containsItem applies the same rule, so the pager can
     * tell which saved pages still exist.
     */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment = fragments[position]
}
