package looping

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter for a looping pager (LoopingViewPager). With isInfinite and more than one item it
 * adds a copy of the last item in front and a copy of the first item at the end, so the pager can
 * jump from a copy to the real page and scroll on without end. Subclasses create and bind the
 * page views.
 */
abstract class BaseLoopingAdapter<T>(
    var itemList: List<T>?,
    val isInfinite: Boolean,
) : PagerAdapter() {

    fun getDataList(): List<T>? = itemList

    /** Number of real items, without the two copies. */
    val listCount: Int
        get() = itemList?.size ?: 0

    private val addsCopies: Boolean
        get() = isInfinite && listCount > 1

    override fun getCount(): Int = if (addsCopies) listCount + 2 else listCount

    /** The item index shown at the given pager position. */
    fun getListPosition(pagerPosition: Int): Int {
        if (!addsCopies) return pagerPosition
        return when (pagerPosition) {
            0 -> listCount - 1
            listCount + 1 -> 0
            else -> pagerPosition - 1
        }
    }

    open fun getItemViewType(listPosition: Int): Int = 0

    /** Creates the page view of the item at listPosition (not yet added to container). */
    abstract fun createView(viewType: Int, container: ViewGroup, listPosition: Int): View

    /** Shows the item at listPosition in convertView; pagerIndex is the page's pager position. */
    abstract fun bindView(convertView: View, listPosition: Int, pagerIndex: Int)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val listPosition = getListPosition(position)
        val view = createView(getItemViewType(listPosition), container, listPosition)
        bindView(view, listPosition, position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /** Pages are rebuilt on notifyDataSetChanged, so changed items show at once. */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
