/*
 * Binds recharge task items to one shared row layout, choosing each row's background, check mark,
 * caption and caption color from awardInfo, finishState and receiveState. A row becomes clickable
 * only when its award has awardType 1, and a click reports the award's giftSn to the
 * onShowPrizeDetail callback passed to the constructor.
 */
package com.welvidor.natives.ivp.task.recharge

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import util.noFastClick
import com.welvidor.ivp.core.api.model.RechargeTaskItem
import com.welvidor.natives.ivp.sdk.R

class RechargeTaskAdapter(
    list: List<RechargeTaskItem> = arrayListOf(),
    private val onShowPrizeDetail: (giftId: Int) -> Unit
) : BaseListAdapter<RechargeTaskItem>(list) {

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_daily_task_recharge
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: RechargeTaskItem) {
        val contentBg = holder.findImageView(R.id.content_bg)
        val doneStatus = holder.findImageView(R.id.done_status)
        val bottomText = holder.findTextView(R.id.bottom_text)

        // Items without an award show a stock background picked by finishState, where 0 means
        // undone and any other value means done; items with an award show the award's icon
        // instead.
        if (item.awardInfo == null) {
            if (item.finishState == 0) {
                contentBg.setImageResource(R.drawable.item_recharge_task_bg_undone)
            } else {
                contentBg.setImageResource(R.drawable.item_recharge_task_bg_done)
            }
        } else {
            ImageUtils.loadImageQuietly(contentBg.context, contentBg, item.awardInfo!!.awardIcon)
        }

        // 是否显示勾勾
        doneStatus.visibility = if (item.awardInfo == null || item.finishState > 0) View.VISIBLE else View.GONE
        // The mark's image and the caption color are still set from finishState even when the mark
        // is hidden, as for an award item with finishState 0.
        if (item.finishState == 0) {
            doneStatus.setImageResource(R.drawable.recharge_task_undone)
            bottomText.setTextColor(Color.parseColor("#6D6D6D"))
        } else {
            doneStatus.setImageResource(R.drawable.recharge_task_done)
            bottomText.setTextColor(Color.parseColor("#0BC200"))
        }
        // Shows the day count while there is no award or the task is unfinished; otherwise shows
        // the claim state, where receiveState 0 gives the claimable text and any other value gives
        // the claimed text.
        bottomText.text = if (item.awardInfo == null || item.finishState == 0) {
            "充值${item.dayNum}天"
        } else {
            if (item.receiveState == 0) "可领取" else "已领取"
        }

        if (item.awardInfo != null && item.awardInfo!!.awardType == 1) {
            contentBg.setOnClickListener {
                onAwardIconClick(item, it)
            }
        } else {
            // Clears any listener left from an earlier bind of this holder, so a row without a
            // type-1 award is not clickable.
            contentBg.setOnClickListener(null)
        }
    }

    private fun onAwardIconClick(item: RechargeTaskItem, view: View) {
        view.noFastClick {
            onShowPrizeDetail(item.awardInfo!!.giftSn)
        }
    }
}
