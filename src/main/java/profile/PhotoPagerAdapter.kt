/*
 * Pages through a list of image URLs in a ViewPager, creating one center-cropped ImageView per
 * page and removing it when the pager drops that page. The ImageView itself is the key returned
 * from instantiateItem, so isViewFromObject matches a page by identity with that view, and
 * destroyItem casts the key back to remove it.
 */
package profile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.image2.ImageUtils
import androidx.viewpager.widget.PagerAdapter

internal class PhotoPagerAdapter @JvmOverloads constructor(
    val photos: MutableList<String> = mutableListOf()
) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // Position must be below photos.size, because getCount reports the list's live size to the
        // pager.
        ImageUtils.loadImageQuietly(view.context, view, photos[position])

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as ImageView)
    }

    override fun getCount(): Int {
        return photos.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
