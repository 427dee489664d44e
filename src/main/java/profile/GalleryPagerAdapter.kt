/*
 * Supplies one pager page per gallery item, choosing a video player fragment or an image viewer
 * fragment from each item's duration string.
 */
package profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.welvidor.natives.ivp.profile.GalleryUiModel

@Suppress("DEPRECATION")
class GalleryPagerAdapter(fm: FragmentManager, private val list: List<GalleryUiModel>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val data = list[position]
        // A duration of "0" or "" means an image; any other value, such as "0:15", opens
        // VideoPlayFragment with the item's url and position.
        val isVideo = !(data.duration == "0" || data.duration == "")
        return if (isVideo) VideoPlayFragment.newInstance(
            data.url,
            position
        ) else ImageViewerFragment.newInstance(data.url)
    }


    override fun getCount(): Int = list.size

}
