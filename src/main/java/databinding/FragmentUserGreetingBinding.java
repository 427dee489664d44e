/*
 * Abstract data-binding holder for fragment_user_greeting, exposing the list and the submit text
 * view. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout, and both
 * bind overloads end in ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so the deprecated ones are only needed to supply a
 * different component.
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
 * Base binding for fragment_user_greeting (no variables).
 */
public abstract class FragmentUserGreetingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView submitButton;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the Impl subclass passes 0 because it
   * observes no fields.
   */
  protected FragmentUserGreetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentUserGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserGreetingBinding>inflateInternal(inflater, R.layout.fragment_user_greeting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserGreetingBinding>inflateInternal(inflater, R.layout.fragment_user_greeting, null, false, component);
  }

  public static FragmentUserGreetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserGreetingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_user_greeting layout. The cast relies on the binding the
    // library returns for that layout being this type.
    return (FragmentUserGreetingBinding)bind(component, view, R.layout.fragment_user_greeting);
  }
}
