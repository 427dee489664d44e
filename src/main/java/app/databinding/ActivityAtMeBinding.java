/*
 * Gives data-binding access to the activity_at_me layout through two final fields, a RecyclerView
 * and a Toolbar. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_at_me. Those calls build the binding object, and the
 * result is cast to this abstract type. The class itself only keeps the view references its
 * constructor receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.rongim.R;

public abstract class ActivityAtMeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView atMeList;

  @NonNull
  public final Toolbar atMeToolbar;

  /**
   * The component, root and local field count go unchanged to ViewDataBinding. The two views are
   * stored as given, with no null checks.
   */
  public ActivityAtMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView atMeList, Toolbar atMeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atMeList = atMeList;
    this.atMeToolbar = atMeToolbar;
  }

  @NonNull
  public static ActivityAtMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component pass androidx.databinding.DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAtMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent. The cast throws
    // ClassCastException if the binding built for this layout is not a subclass of this type.
    return (ActivityAtMeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_at_me, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAtMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAtMeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_at_me, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one, so the view must
   * be the root of activity_at_me.
   */
  public static ActivityAtMeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAtMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAtMeBinding)ViewDataBinding.bind(component, view, R.layout.activity_at_me);
  }
}
