/*
 * Shows entry buttons for quick audio and video matching, each only while unexpired orders of that
 * kind exist. Orders come from the DAO flow observed in init, are filtered by expiry into the
 * orders list, and then drive refreshVisibility. updateMatchOrder is the other input: it records
 * the current match mode and shows the matching view. Button clicks go to the ActionListener set
 * by the host. The matching view instead navigates to the match screen, passing along whether the
 * mode is video.
 */
package com.welvidor.natives.ivp.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.data.AVOrder
import com.welvidor.ivp.core.data.dao.AVOrderDao
import com.welvidor.natives.ivp.common.MatchViewModel
import quickmatch.QuickMatchEntryViewBase
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.scopes.ActivityScoped
import databinding.QuickMatchEntryBinding
import java.util.Date
import javax.inject.Inject
import app.im.ImIdentityHelper
import app.im.UserSessionStore
import app.util.Logger

/**
 * 快速连麦入口
 */
@AndroidEntryPoint
@ActivityScoped
class QuickMatchEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : QuickMatchEntryViewBase(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view as
     * soon as it is constructed.
     */
    private val binding = QuickMatchEntryBinding.inflate(LayoutInflater.from(context), this, true)

    interface ActionListener {
        fun onPrimary()
        fun onSecondary()
    }

    @Inject
    lateinit var avOrderDao: AVOrderDao
    /**
     * Holds only the orders that were unexpired at the last DAO emission. Each update replaces the
     * whole list.
     */
    private val orders = ArrayList<AVOrder>()

    private var listener: ActionListener? = null
    private var matchOrder: MatchViewModel.MatchOrder? = null
    /**
     * True for any match order other than NONE. refreshVisibility reads it to keep the answer
     * group hidden.
     */
    var isMatching: Boolean = false

    init {
        // The context must be a LifecycleOwner, or the cast throws. The observation then follows
        // that owner's lifecycle.
        avOrderDao.allOrdersFlow.asLiveData().observe(context as LifecycleOwner) { orders ->
            onOrdersUpdated(orders)
        }
        initClickEvent()
    }

    private fun initClickEvent() {
        with(binding) {
            hostVideoMatch.setOnClickListener(::onPrimaryClick)
            hostAlvoRo.setOnClickListener(::onSecondaryClick)
            matching.setOnClickListener(::onMatchingClick)
        }
    }

    /**
     * expireTime is in seconds. It is multiplied by 1000 for the logged Date and compared with the
     * current time divided down to seconds.
     */
    private fun onOrdersUpdated(orders: List<AVOrder>) {
        Logger.i("order size: ${orders.size}")
        this@QuickMatchEntryView.orders.clear()
        this@QuickMatchEntryView.orders.addAll(orders.filter {
            Logger.i(Date(it.expireTime * 1000).toString())
            // The comparison is strict, so an order expires exactly at its expireTime. For
            // example, with expireTime 100 an order is kept at 99_999 ms (99 s) and dropped at
            // 100_000 ms (100 s).
            return@filter it.expireTime > System.currentTimeMillis() / 1000
        })
        refreshVisibility()
    }

    private fun onMatchingClick(v: View) {
        // match_type is true only for VIDEO. AUDIO, NONE and a null order before the first update
        // all pass false.
        ARouter.getInstance().build("/app/activity/match")
            .withBoolean("match_type", matchOrder == MatchViewModel.MatchOrder.VIDEO).navigation()
    }

    private fun onPrimaryClick(v: View) {
        listener?.onPrimary()
    }

    private fun onSecondaryClick(v: View) {
        listener?.onSecondary()
    }

    fun updateMatchOrder(order: MatchViewModel.MatchOrder) {
        this.matchOrder = order
        isMatching = order != MatchViewModel.MatchOrder.NONE
        // Every call hides the answer group, even when the new order is NONE.
        if (binding.answerGroup.visibility == View.VISIBLE) {
            binding.answerGroup.visibility = View.GONE
        }
        binding.matching.visibility = if (isMatching) View.VISIBLE else View.GONE
    }

    /**
     * Each button needs three things: the user is authenticated, uid is positive, and at least one
     * kept order has the matching video flag. Missing any one hides the button.
     */
    fun refreshVisibility() {
        val uid = UserSessionStore.getUid2()
        val audioOrders = orders.filter { !it.video }
        val videoOrders = orders.filter { it.video }
        binding.apply {
            hostAlvoRo.visibility = if (ImIdentityHelper.isCurrentUserAuthenticated() && audioOrders.isNotEmpty() && uid > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            hostVideoMatch.visibility = if (ImIdentityHelper.isCurrentUserAuthenticated() && videoOrders.isNotEmpty() && uid > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        Logger.i("matching, hide answer views")
        // While matching, the answer group stays hidden even after an order refresh.
        if (isMatching) {
            binding.answerGroup.visibility = View.GONE
        }
    }

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

}
