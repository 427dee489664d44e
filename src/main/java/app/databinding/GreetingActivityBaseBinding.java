/*
 * Abstract data binding for the greeting list screen that holds the toolbar and the FrameLayout
 * container of the list. Every inflate and bind overload ends in a ViewDataBinding helper for
 * activity_greeting_list. The overloads without a component argument fill in DataBindingUtil's
 * default component, and the ones that take a component are deprecated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

/**
 * Base binding for activity_greeting_list: the toolbar and the container of the greeting list.
 * GreetingActivityBinding is its implementation.
 */
public abstract class GreetingActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout greetingListContainer;

  @NonNull
  public final Toolbar greetingToolbar;

  /**
   * _localFieldCount is the number of observables the implementation may register; the two views
   * come in alphabetical order.
   */
  protected GreetingActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout greetingListContainer, Toolbar greetingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.greetingListContainer = greetingListContainer;
    this.greetingToolbar = greetingToolbar;
  }

  @NonNull
  public static GreetingActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetingActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root, which then must be non-null.
    return ViewDataBinding.<GreetingActivityBaseBinding>inflateInternal(inflater, R.layout.activity_greeting_list, root, attachToRoot, component);
  }

  @NonNull
  public static GreetingActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetingActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and the caller must add it to a
    // container.
    return ViewDataBinding.<GreetingActivityBaseBinding>inflateInternal(inflater, R.layout.activity_greeting_list, null, false, component);
  }

  public static GreetingActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GreetingActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_greeting_list rather than inflating a new one.
    return (GreetingActivityBaseBinding)bind(component, view, R.layout.activity_greeting_list);
  }
}
