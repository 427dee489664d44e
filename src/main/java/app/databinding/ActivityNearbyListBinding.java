/*
 * Gives typed access to the activity_nearby_list layout through data binding, exposing its one
 * FrameLayout through nearbyContainer. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_nearby_list. The
 * overloads without a component argument first fetch DataBindingUtil's default component, then
 * delegate to the deprecated overloads that take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

public abstract class ActivityNearbyListBinding extends ViewDataBinding {
  /**
   * The container for nearby list user.
   */
  @NonNull
  public final FrameLayout nearbyContainer;

  /**
   * Subclasses pass in the view found in the layout, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public ActivityNearbyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nearbyContainer
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nearbyContainer = nearbyContainer;
  }

  @NonNull
  public static ActivityNearbyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNearbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNearbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the root comes back detached and the caller must add it to a
    // parent.
    return (ActivityNearbyListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nearby_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNearbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root detached, with no layout parameters from any container.
    return (ActivityNearbyListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nearby_list, null, false, component);
  }

  public static ActivityNearbyListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNearbyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNearbyListBinding)ViewDataBinding.bind(component, view, R.layout.activity_nearby_list);
  }
}
