/*
 * Binds StateBrief items into item_profile_state rows, choosing which overlays appear and where
 * the cover comes from by item type.
 */
package profile

import android.view.View
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import com.welvidor.ivp.core.api.model.StateBrief
import com.yiqizhumeng.wm.R

class StateAdapter(
    list: List<StateBrief> = arrayListOf()
) : BaseListAdapter<StateBrief>(list) {

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_profile_state
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: StateBrief) {
        val cover = holder.findImageView(R.id.item_state_cover)
        val play = holder.findImageView(R.id.item_state_play)
        val voice: View = holder.getView(R.id.item_state_voice)
        val text = holder.findTextView(R.id.item_state_text)

        val type = item.type
        // Every visibility is set on each bind because rows are recycled. Type 0 shows the text, 1
        // the voice icon and 3 the play icon, while other types show no overlay.
        text.visibility = if (type == 0) View.VISIBLE else View.GONE
        text.text = item.content ?: ""

        play.visibility = if (type == 3) View.VISIBLE else View.GONE
        voice.visibility = if (type == 1) View.VISIBLE else View.GONE

        // Types 0 and 1 use the fixed placeholder cover; every other type loads minUrl.
        if (type == 1 || type == 0) {
            cover.setImageResource(R.drawable.gallery_state_placeholder)
        } else {
            ImageUtils.loadImageQuietly(cover.context, cover, item.minUrl)
        }
    }
}
