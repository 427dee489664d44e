package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the view of item_audio_host_tag (one TextView, the root) and its bindable variable item,
 * the tag text. The subclass implements setItem.
 */
public abstract class ItemAudioHostTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagText;

  @Bindable
  public String mItem;

  public ItemAudioHostTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }
}
