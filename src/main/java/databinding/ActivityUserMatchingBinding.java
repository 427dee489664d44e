/*
 * Declares the data-binding base type for R.layout.activity_user_matching, with three bound views:
 * two FrameLayouts and a Toolbar. Every inflate overload ends in ViewDataBinding.inflateInternal,
 * and every bind overload ends in ViewDataBinding.bind, both with this layout id. The library
 * supplies the concrete subclass, and the result is cast to this abstract type. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Views of activity_user_matching (UserMatchingActivity): top bar, toolbar and the fragment container.
 */
public abstract class ActivityUserMatchingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.FrameLayout topBar;

  public ActivityUserMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.FrameLayout topBar) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    // ActivityUserMatchingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityUserMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params, and the returned binding's root
    // is not added to it.
    return ViewDataBinding.<ActivityUserMatchingBinding>inflateInternal(inflater, R.layout.activity_user_matching, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserMatchingBinding>inflateInternal(inflater, R.layout.activity_user_matching, null, false, component);
  }

  public static ActivityUserMatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserMatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an activity_user_matching layout, so the binding
    // mapped to that layout id is of this type.
    return (ActivityUserMatchingBinding)bind(component, view, R.layout.activity_user_matching);
  }
}
