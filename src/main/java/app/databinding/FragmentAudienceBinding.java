/*
 * Base data-binding class for R.layout.fragment_audience, exposing the audience footer text, the
 * audience RecyclerView and the SmartRefreshLayout at the layout's root as fields. The static
 * inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with this
 * layout id and cast the result to this type. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.rongim.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAudienceBinding extends ViewDataBinding {
  @NonNull
  public final TextView audienceFooter;

  @NonNull
  public final RecyclerView audienceList;

  @NonNull
  public final SmartRefreshLayout audienceRefreshLayout;

  /**
   * The layout declares no variables, and the subclass passes 0 for _localFieldCount; the views
   * are kept exactly as passed.
   */
  public FragmentAudienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audienceFooter, RecyclerView audienceList, SmartRefreshLayout audienceRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audienceFooter = audienceFooter;
    this.audienceList = audienceList;
    this.audienceRefreshLayout = audienceRefreshLayout;
  }

  @NonNull
  public static FragmentAudienceBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudienceBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudienceBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the cast expects the binding
    // produced for this layout.
    return (FragmentAudienceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audience, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAudienceBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAudienceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audience, null, false, component);
  }

  public static FragmentAudienceBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudienceBinding bindView(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_audience rather than inflating a new one.
    return (FragmentAudienceBinding)bind(component, view, R.layout.fragment_audience);
  }
}
