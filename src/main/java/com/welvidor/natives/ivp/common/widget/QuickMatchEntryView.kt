// TEMPORARY compile shim (wt-conv), never committed: the real file is another helper's.
package com.welvidor.natives.ivp.common.widget
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.welvidor.natives.ivp.common.MatchViewModel
class QuickMatchEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    interface ActionListener { fun onPrimary(); fun onSecondary() }
    fun updateMatchOrder(order: MatchViewModel.MatchOrder) {}
    fun setListener(listener: ActionListener) {}
}
