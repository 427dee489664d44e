/*
 * Serves prebuilt fragments and their titles to a ViewPager by position. The count comes from
 * fragmentList, so titleList needs at least as many entries.
 */
package relationship

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ui.base.BaseFragment

class ContactPagerAdapter(
    fm: FragmentManager,
    private val titleList: List<String>,
    private val fragmentList: List<BaseFragment>
) : FragmentPagerAdapter(fm, 1) {
    override fun getCount(): Int = fragmentList.size
    override fun getItem(position: Int): Fragment = fragmentList[position]
    override fun getPageTitle(position: Int): CharSequence? = titleList[position]
}
