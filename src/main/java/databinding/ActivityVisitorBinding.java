/*
 * Declares the data-binding base type for R.layout.activity_visitor and keeps six views as final
 * fields: two TextViews, a LinearLayout, a RecyclerView, a SmartRefreshLayout and a Toolbar. The
 * static inflate and bind overloads do no view lookup themselves. They pass this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the concrete binding cast
 * to this type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Base binding for the recent visitors screen: the toolbar, the open-membership bar and its
 * button, the refresh layout with the list, and the empty view.
 */
public abstract class ActivityVisitorBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView memberGroupButton;

  @NonNull
  public final LinearLayout openMemberGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public ActivityVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, TextView memberGroupButton, LinearLayout openMemberGroup,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, Toolbar toolbar) {
    // The base class keeps _root as the binding root and sizes its observable-field tracking by
    // _localFieldCount; ActivityVisitorBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.memberGroupButton = memberGroupButton;
    this.openMemberGroup = openMemberGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the root is inflated without a parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params to the new view; with true, the new
    // view is also added to root.
    return ViewDataBinding.<ActivityVisitorBinding>inflateInternal(inflater, R.layout.activity_visitor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVisitorBinding>inflateInternal(inflater, R.layout.activity_visitor, null, false, component);
  }

  public static ActivityVisitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVisitorBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_visitor layout, and the cast assumes that the binding
    // mapped to that layout id extends this type.
    return (ActivityVisitorBinding)bind(component, view, R.layout.activity_visitor);
  }
}
