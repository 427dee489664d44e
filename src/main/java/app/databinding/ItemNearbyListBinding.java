/*
 * Binds the avatar ImageView and the distance and nickname TextViews of the item_nearby_list
 * layout, plus an IMNearby variable. The setter is abstract, so the implementing subclass decides
 * how a new value is stored and rebound, while getNearby only reads mNearby. The factories inflate
 * the layout or bind an existing view, and the short forms use the default binding component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.ivp.core.api.model.IMNearby;
import com.welvidor.rongim.R;

public abstract class ItemNearbyListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemNearbyAvatar;

  @NonNull
  public final TextView itemNearbyDistance;

  @NonNull
  public final TextView itemNearbyNick;

  @Bindable
  public IMNearby mNearby;

  /**
   * The three views must be passed in this order, after the base arguments that super consumes.
   */
  public ItemNearbyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemNearbyAvatar, TextView itemNearbyDistance, TextView itemNearbyNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNearbyAvatar = itemNearbyAvatar;
    this.itemNearbyDistance = itemNearbyDistance;
    this.itemNearbyNick = itemNearbyNick;
  }

  /**
   * Accepts null. What a null value does to the bound views is up to the implementing subclass.
   */
  public abstract void setNearby(@Nullable IMNearby nearby);

  @Nullable
  public IMNearby getNearby() {
    // Returns null before any value has been set.
    return mNearby;
  }

  @NonNull
  public static ItemNearbyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNearbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, so root must be non-null in
    // that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNearbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the layout id mapping to a subclass of this binding.
    return (ItemNearbyListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_nearby_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemNearbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemNearbyListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_nearby_list, null, false, bindingComponent);
  }

  public static ItemNearbyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNearbyListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The three-argument call resolves to ViewDataBinding's static bind, not to this class's
    // two-argument overload.
    return (ItemNearbyListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_nearby_list);
  }
}
