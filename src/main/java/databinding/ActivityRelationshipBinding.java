/*
 * Gives typed access to the toolbar and frame container of the activity_relationship layout, and
 * supplies static factories that inflate or bind that layout. Each overload without a component
 * substitutes DataBindingUtil's default component and delegates to the deprecated variant. That
 * variant calls inflateInternal, or bind(component, view, layoutId), with the fixed layout id. No
 * variable or observable is declared, so callers wire behaviour on the views themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

/**
 * Base binding for activity_relationship (no variables).
 */
public abstract class ActivityRelationshipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout relationContainer;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Called by the subclass with views already taken from the mapped bindings array.
   * _localFieldCount is the number of observable slots, which the subclass passes as zero.
   */
  protected ActivityRelationshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout relationContainer,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relationContainer = relationContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRelationshipBinding>inflateInternal(inflater, R.layout.activity_relationship, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityRelationshipBinding>inflateInternal(inflater, R.layout.activity_relationship, null, false, component);
  }

  public static ActivityRelationshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelationshipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of an inflated activity_relationship
    // layout.
    return (ActivityRelationshipBinding)bind(component, view, R.layout.activity_relationship);
  }
}
