/*
 * Adds 1dp gutters to items of a two-column grid, with half gaps on inner edges so that two
 * neighbours together make one full spacing.
 */
package profile

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenUtils

class GridSpacingDecoration() : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val spacing = ScreenUtils.dpToPx(view.context, 1F)
        val position = parent.getChildAdapterPosition(view)
        if (position < 2) {
            outRect.top = spacing
        } else {
            outRect.top = spacing / 2
        }
        // Items in the last row of the two-column grid get the full bottom spacing
        if (position / 2 < (state.itemCount - 1) / 2) {
            outRect.bottom = spacing / 2
        } else {
            outRect.bottom = spacing
        }

        if (position % 2 == 0) {
            outRect.left = 0
            outRect.right = spacing / 2
        } else {
            outRect.left = spacing / 2
            outRect.right = 0
        }
    }
}
