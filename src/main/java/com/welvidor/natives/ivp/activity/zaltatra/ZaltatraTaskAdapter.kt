/*
 * Binds each row of a task list: the reward icon and count, the title and description, and either
 * a status text or a claim button. Which of these shows depends on the received and finished
 * flags. A tap on the claim button passes the row's taskId to the obtainPrize callback through
 * noFastClick.
 */
package com.welvidor.natives.ivp.activity.zaltatra

import android.annotation.SuppressLint
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import app.request.AgreementUrls
import util.noFastClick
import com.welvidor.ivp.core.api.model.ZaltatraTaskItem
import com.welvidor.natives.ivp.sdk.R

class ZaltatraTaskAdapter(
    list: List<ZaltatraTaskItem> = ArrayList(),
    private val obtainPrize: (String) -> Unit,
) : BaseListAdapter<ZaltatraTaskItem>(list) {
    override fun getItemLayout(viewType: Int): Int = R.layout.item_newer_7day_task

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: ZaltatraTaskItem) {
        val prizeIcon = holder.findImageView(R.id.prize_icon)
        val prizeNum = holder.findTextView(R.id.prize_num)
        val taskTitle = holder.findTextView(R.id.task_title)
        val taskDesc = holder.findTextView(R.id.task_desc)
        val taskStatus = holder.findTextView(R.id.task_status)
        val obtain = holder.findButton(R.id.obtain)

        // awardType 0 shows the bundled coin drawable; any other value loads a gift icon URL built
        // from giftSn.
        if (item.awardType == 0) {
            prizeIcon.setImageResource(R.drawable.coin_bean_x110)
        } else {
            ImageUtils.loadImage(prizeIcon.context, prizeIcon, AgreementUrls.giftIconUrl(item.giftSn))
        }
        prizeNum.text = "x${item.awardNum}"

        taskTitle.text = item.title
        taskDesc.text = item.desc

        // Received wins over finished. A claimed row shows only the fixed label, a finished but
        // unclaimed row shows only the button, and any other row shows progress, for example
        // process 2 and needNum 5 gives "2/5". Every branch sets both views, so no row keeps
        // visibility left over from an earlier bind.
        if (item.hasReceive == 1) {
            taskStatus.isVisible = true
            taskStatus.text = "已领取"
            obtain.isGone = true
        } else if (item.hasFinish == 1) {
            taskStatus.isGone = true
            obtain.isVisible = true
        } else {
            taskStatus.isVisible = true
            taskStatus.text = "${item.process}/${item.needNum}"
            obtain.isGone = true
        }

        // The listener is set even when the button is hidden, and each bind replaces it with one
        // that captures the current item.
        obtain.setOnClickListener {
            it.noFastClick {
                obtainPrize(item.taskId)
            }
        }
    }
}
