/*
 * Holds one looping entry: an image URL or drawable, a dot flag, and a click action.
 */
package app.chat.ui

import androidx.annotation.DrawableRes

data class ConversationLoopingItem(
    val imageUrl: String = "",
    @DrawableRes val drawableId: Int = 0,
    var showPoint: Boolean = false,
    val onClick: () -> Unit,
)
