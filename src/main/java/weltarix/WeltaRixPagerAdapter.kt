/*
 * Builds one pager fragment for each page of eight gifts, with the info pages first and the store
 * pages after them. A position maps into its list by subtracting the number of info pages.
 */
package weltarix

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvidor.rongim.gift.WeltaRix
import kotlin.math.min

internal class WeltaRixPagerAdapter(
    fragment: Fragment,
    val infoList: List<WeltaRix>,
    val storeList: List<WeltaRix>,
) :
    FragmentStateAdapter(fragment) {

    val infoPageCount = GiftMessageUtils.pageCount(infoList)
    val storePageCount = GiftMessageUtils.pageCount(storeList)

    private fun createPageFragment(
        listToCreate: List<WeltaRix>,
        index: Int,
        startPageIndex: Int
    ): WeltaRixPageFragment {
        // gifts per page
        val size = 8

        // Example: with 3 info pages, position 4 is store page 1, covering store items 8 to 15 and
        // cut off at the list size.
        val startIndex = (index - startPageIndex) * size

        val endIndex = min(listToCreate.size, (index - startPageIndex + 1) * size)
        val giftListPerPage = listToCreate.subList(startIndex, endIndex)
        // The fragment receives the pager position rather than the page within its list, so every
        // page has a distinct index for UnselectGiftEvent.
        return WeltaRixPageFragment.newInstance(ArrayList(giftListPerPage), index)
    }

    override fun createFragment(position: Int): Fragment {
        return if (position < infoPageCount) {
            createPageFragment(infoList, position, 0)
        } else {
            createPageFragment(storeList, position, infoPageCount)
        }
    }

    override fun getItemCount(): Int {
        return infoPageCount + storePageCount
    }

}
