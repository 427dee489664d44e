/*
 * Abstract data-binding holder for one greeting row, exposing the avatar, nickname and greet
 * button and keeping the row's IMUser in mItem. inflate and bind both use the item_audio_greeting
 * layout and DataBindingUtil's default component. setItem is left to the subclass, which updates
 * mItem and requests a rebind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.ivp.core.data.IMUser;
import com.welvidor.natives.ivp.R;

/**
 * Base binding for item_audio_greeting (variable item: IMUser), one row of the greeting list:
 * avatar, nickname and the greet button.
 */
public abstract class ItemAudioGreetingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView greetButton;

  @NonNull
  public final TextView nickname;

  @Bindable
  protected IMUser mItem;

  protected ItemAudioGreetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView greetButton, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.greetButton = greetButton;
    this.nickname = nickname;
  }

  public abstract void setItem(@Nullable IMUser item);

  @Nullable
  public IMUser getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAudioGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemAudioGreetingBinding>inflateInternal(inflater, R.layout.item_audio_greeting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAudioGreetingBinding bind(@NonNull View view) {
    // view must be the root of an item_audio_greeting layout; the cast relies on the library
    // returning this type for that layout.
    return (ItemAudioGreetingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_audio_greeting);
  }
}
