/*
 * Declares the four views of layout_app_bar_container as final fields and provides the inflate and
 * bind entry points for that layout. The overloads without a component argument pass
 * DataBindingUtil's default component, and every inflate path ends in
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads wrap a view that was
 * already inflated from it. A subclass hands the views to the constructor, which sets each field
 * once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welvidor.natives.ivp.audio.entry.HostBannerView;
import com.yiqizhumeng.wm.R;

/**
 * Abstract binding for R.layout.layout_app_bar_container: a coordinator layout whose app bar holds
 * the toolbar and the host banner, above the container the state fragment is placed in.
 * AppBarContainerBinding is the implementation. It declares no variables.
 */
public abstract class BaseAppBarContainerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HostBannerView bannerView;

  @NonNull
  public final FragmentContainerView stateFragmentContainer;

  @NonNull
  public final Toolbar toolbarLayout;

  /**
   * Parameters follow the ids in alphabetical order; the subclass passes its views in this order.
   */
  public BaseAppBarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, HostBannerView bannerView, FragmentContainerView stateFragmentContainer,
      Toolbar toolbarLayout) {
    // A local field count of 0 from the subclass would mean no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bannerView = bannerView;
    this.stateFragmentContainer = stateFragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static BaseAppBarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and reaches the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseAppBarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters; the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<BaseAppBarContainerBinding>inflateInternal(inflater, R.layout.layout_app_bar_container, root, attachToRoot, component);
  }

  @NonNull
  public static BaseAppBarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseAppBarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the result is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<BaseAppBarContainerBinding>inflateInternal(inflater, R.layout.layout_app_bar_container, null, false, component);
  }

  public static BaseAppBarContainerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseAppBarContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseAppBarContainerBinding)bind(component, view, R.layout.layout_app_bar_container);
  }
}
