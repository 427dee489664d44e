/*
 * Fills each saved-account row from its AccountManagerBean and handles the row's two delete
 * controls. bindItem asks ImageUtils for the avatar, sets the two texts and picks three
 * visibilities from the bean's edit flags. The delete icon only reports its position to the
 * outside listener, while the delete button calls removeAccount, which drops the entry from the
 * adapter's list and from AccountStore.
 */
package accounts

import android.view.View
import app.common.AccountStore
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.im.UserSessionStore
import app.image2.ImageUtils
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.AccountManagerBean

/**
 * The saved accounts of the account switch screen. In edit mode each row shows a delete icon;
 * tapping it reports the row to [OnDeleteClickListener], and the row then shows its delete
 * button, which removes the saved account.
 */
class AccountAdapter(items: List<AccountManagerBean>) : BaseListAdapter<AccountManagerBean>(items) {

    interface OnDeleteClickListener {
        fun onDeleteClick(position: Int)
    }

    private var deleteClickListener: OnDeleteClickListener? = null

    fun setOnDeleteClickListener(listener: OnDeleteClickListener?) {
        deleteClickListener = listener
    }

    override fun getItemLayout(viewType: Int): Int = R.layout.item_account_manager

    override fun bindItem(holder: BaseViewHolder, position: Int, item: AccountManagerBean) {
        val info = item.accountInfo
        ImageUtils.loadImageIfContextPresent(context, holder.findImageView(R.id.iv_account_avatar), info.avatar)
        holder.findTextView(R.id.tv_account_nickname).text = info.nickname
        holder.findTextView(R.id.tv_account_name).text = info.account
        // The current-account mark needs edit mode off, and both delete controls need it on, so
        // the mark never shows beside them.
        holder.getView(R.id.iv_account_current).visibility =
            if (info.userId == UserSessionStore.getUid2() && !item.isEditable) View.VISIBLE else View.GONE
        val deleteIcon = holder.getView(R.id.iv_account_delete)
        deleteIcon.visibility = if (item.isEditable && item.isShowDeleteIcon) View.VISIBLE else View.GONE
        // The position is read when the icon is tapped, not when the row is bound, so it follows
        // any later move of the row.
        deleteIcon.setOnClickListener { deleteClickListener?.onDeleteClick(holder.adapterPosition) }
        val deleteButton = holder.getView(R.id.btn_account_delete)
        deleteButton.visibility = if (item.isEditable && item.deleteStatus == 1) View.VISIBLE else View.GONE
        deleteButton.setOnClickListener { removeAccount(item) }
    }

    private fun removeAccount(item: AccountManagerBean) {
        // remove takes out the first element equal to item, and the whole list is redrawn before
        // AccountStore forgets the account.
        items.remove(item)
        notifyDataSetChanged()
        AccountStore.removeAccount(item.accountInfo)
    }
}
