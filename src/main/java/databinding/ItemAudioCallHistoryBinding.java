/*
 * Abstract data-binding holder for one call-history row, exposing the avatar image and the
 * nickname text. The bound History lives in mItem. getItem reads mItem, and the subclass's setItem
 * writes it before scheduling a rebind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvidor.ivp.core.api.model.History;

/**
 * Views of item_audio_call_history (a row of AudioCallHistoryActivity) and its variable item, the
 * History shown. The subclass implements setItem.
 */
public abstract class ItemAudioCallHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  public History mItem;

  public ItemAudioCallHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickname = nickname;
  }

  public abstract void setItem(@Nullable History item);

  @Nullable
  public History getItem() {
    return mItem;
  }
}
