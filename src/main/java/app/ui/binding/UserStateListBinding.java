/*
 * Abstract data-binding base for activity_user_state_list, holding its fragment container, publish
 * button and toolbar. The inflate and bind overloads without a component argument fill in
 * DataBindingUtil's default component. They forward to the deprecated overloads, which call into
 * ViewDataBinding with R.layout.activity_user_state_list so the library creates the concrete
 * subclass.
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

import com.google.android.material.button.MaterialButton;
import com.yiqizhumeng.wm.R;

/**
 * Data binding base for the activity_user_state_list layout: the toolbar, the publish button and
 * the container of the state list fragment. Concrete instances (UserStateBindingImpl) come from
 * inflateInternal or bind, which select the implementation by R.layout.activity_user_state_list.
 */
public abstract class UserStateListBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MaterialButton publishState;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass the mapped views and their observable field count straight through; the base
   * stores them without checks.
   */
  public UserStateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, MaterialButton publishState, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.publishState = publishState;
    this.toolbar = toolbar;
  }

  @NonNull
  public static UserStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout joins the root group, which must then be
    // non-null.
    return ViewDataBinding.<UserStateListBinding>inflateInternal(inflater, R.layout.activity_user_state_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<UserStateListBinding>inflateInternal(inflater, R.layout.activity_user_state_list, null, false, component);
  }

  public static UserStateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserStateListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_user_state_list; the library chooses the subclass
    // by that layout id.
    return (UserStateListBinding)bind(component, view, R.layout.activity_user_state_list);
  }
}
