/*
 * Gives typed access to the four views of the activity_choose_video_call layout and provides the
 * factory methods that create or wrap such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and the overloads without a component
 * argument pass DataBindingUtil's default component. The bind overloads wrap a view that is
 * already inflated instead of building a new tree. A subclass supplies the views through the
 * constructor, which fills these final fields once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Views of activity_choose_video_call (ChooseVideoCallActivity): toolbar, host grid, refresh and match buttons.
 */
public abstract class ActivityChooseVideoCallBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView matchButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView refreshButton;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Views arrive in alphabetical order of field name, not in layout order. A subclass must keep
   * that order, or a view lands in the wrong field of the same type; matchButton and refreshButton
   * are both TextViews, so swapping them still compiles.
   */
  public ActivityChooseVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView matchButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView refreshButton,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchButton = matchButton;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityChooseVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and reaches the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters; the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityChooseVideoCallBinding>inflateInternal(inflater, R.layout.activity_choose_video_call, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChooseVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the result is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityChooseVideoCallBinding>inflateInternal(inflater, R.layout.activity_choose_video_call, null, false, component);
  }

  public static ActivityChooseVideoCallBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout with the default component instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseVideoCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChooseVideoCallBinding)bind(component, view, R.layout.activity_choose_video_call);
  }
}
