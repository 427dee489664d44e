/*
 * Abstract data binding base for the nearby screen. It holds the back button, hint text and
 * RecyclerView, plus the bindable view model. Its static factories inflate or bind
 * R.layout.fragment_nearby into the concrete binding. The overloads without a component fill in
 * DataBindingUtil's default one and forward to the deprecated overloads. setViewModel is left to
 * the subclass, which has to write mViewModel so that getViewModel returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.nearby.NearbyViewModel;
import com.welvidor.rongim.R;

/**
 * Base binding for fragment_nearby, with its view model as the one variable.
 */
public abstract class NearbyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView nearbyHint;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Read by getViewModel and by the subclass's binding pass; null until setViewModel is called.
   */
  @Bindable
  protected NearbyViewModel mViewModel;

  /**
   * The concrete binding passes the views in this parameter order; _localFieldCount is how many
   * observable fields the subclass can register.
   */
  protected NearbyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      android.widget.TextView nearbyHint,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nearbyHint = nearbyHint;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable NearbyViewModel viewModel);

  @Nullable
  public NearbyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NearbyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, root must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the result type of inflateInternal.
    return ViewDataBinding.<NearbyFragmentBinding>inflateInternal(inflater, R.layout.fragment_nearby, root, attachToRoot, component);
  }

  @NonNull
  public static NearbyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the view is inflated detached, without the parent's layout params.
    return ViewDataBinding.<NearbyFragmentBinding>inflateInternal(inflater, R.layout.fragment_nearby, null, false, component);
  }

  public static NearbyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_nearby; the cast assumes the view came from that
    // layout.
    return (NearbyFragmentBinding)bind(component, view, R.layout.fragment_nearby);
  }
}
