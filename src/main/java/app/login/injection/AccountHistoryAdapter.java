/*
 * Shows saved accounts, each with an avatar, a nickname and a clear button. Tapping clear removes
 * that account from this list and from AccountStore, then announces the removal with a
 * RemoveAccountEvent on the default EventBus.
 */
package app.login.injection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AccountStore;
import app.credits.BaseListAdapter;
import app.credits.BaseViewHolder;

import com.welvidor.ivp.core.data.AccountInfo;
import com.welvidor.ivp.login.R;
import com.welvidor.natives.ivp.common.bean.event.RemoveAccountEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.image2.ImageUtils;

public class AccountHistoryAdapter extends BaseListAdapter<AccountInfo> {

    public AccountHistoryAdapter(List<AccountInfo> items) {
        super(items);
    }

    @Override
    public int getItemLayout(int position) {
        return R.layout.item_account_history;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, AccountInfo item) {
        ImageView ivAvatar = holder.findImageView(R.id.iv_item_account_avatar);
        TextView tvAccount = holder.findTextView(R.id.tv_item_account);
        ImageView ivDelete = holder.findImageView(R.id.iv_item_account_clear);
        ImageUtils.loadImageIfContextPresent(context, ivAvatar, item.getAvatar());
        tvAccount.setText(item.getNickname());
        // Each bind replaces the row's click listener, so the listener always removes the item
        // bound at that moment.
        ivDelete.setOnClickListener(v -> removeAccount(item, v));
    }

    private void removeAccount(AccountInfo accountInfo, View v) {
        // List.remove(Object) drops only the first equal entry. The full refresh that follows
        // redraws every row instead of animating a single removal.
        items.remove(accountInfo);
        notifyDataSetChanged();
        AccountStore.removeAccount(accountInfo);
        // The event is posted only after both the list and AccountStore have been updated, so
        // subscribers see the account already gone.
        EventBus.getDefault().post(new RemoveAccountEvent(accountInfo));
    }

}
