/*
 * Abstract data binding base for the social gift cell. It holds the four child views and the
 * bindable item, and its static inflate and bind factories create the concrete binding for
 * R.layout.item_social_gift. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which hand the layout id to ViewDataBinding. Subclasses
 * implement setItem, which has to store into mItem for getItem to return it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;
import com.welvidor.rongim.gift.WeltaRix;

/**
 * Abstract binding for R.layout.item_social_gift, one gift cell of the social gift panel. Its
 * single variable is the gift (BR.item).
 */
public abstract class ItemSocialGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftSelector;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @Bindable
  protected WeltaRix mItem;

  public ItemSocialGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView giftSelector, ImageView giftIcon, TextView giftName, TextView giftPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftSelector = giftSelector;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
  }

  public abstract void setItem(@Nullable WeltaRix item);

  @Nullable
  public WeltaRix getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSocialGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSocialGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal infers ItemSocialGiftBinding as its result type from this return
    // statement.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_social_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSocialGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSocialGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached, and the layout params of its root
    // element are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_social_gift, null, false, component);
  }

  public static ItemSocialGiftBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSocialGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the layout id tells the binding machinery which
    // binding class to build for it.
    return (ItemSocialGiftBinding)bind(component, view, R.layout.item_social_gift);
  }
}
