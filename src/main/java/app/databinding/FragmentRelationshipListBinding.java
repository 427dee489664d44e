/*
 * Holds the SmartRefreshLayout, the RecyclerView and the TextView of the
 * fragment_relationship_list layout. RelationshipListBindingImpl in this package extends it and
 * passes those views in from its mapped slots 1 to 3. The static factories either inflate the
 * layout or bind an existing view. The overloads that take no component fall back to
 * DataBindingUtil's default, so every path reaches ViewDataBinding with the same layout id.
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

public abstract class FragmentRelationshipListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout relationFreshLayout;

  @NonNull
  public final RecyclerView relationList;

  @NonNull
  public final TextView relationListEmpty;

  /**
   * The view parameters must arrive in this order. RelationshipListBindingImpl passes them from
   * slots 1, 2 and 3 and passes 0 as the local field count.
   */
  public FragmentRelationshipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout relationFreshLayout, RecyclerView relationList,
      TextView relationListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relationFreshLayout = relationFreshLayout;
    this.relationList = relationList;
    this.relationListEmpty = relationListEmpty;
  }

  @NonNull
  public static FragmentRelationshipListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRelationshipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be the view group that receives the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelationshipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Unlike the other classes, no type witness is given here, so the cast alone sets the return
    // type.
    return (FragmentRelationshipListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_relationship_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentRelationshipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent means the inflated root has no parent layout params until the caller adds it
    // somewhere.
    return (FragmentRelationshipListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_relationship_list, null, false, bindingComponent);
  }

  public static FragmentRelationshipListBinding bind(@NonNull View view) {
    // bind expects a view that was inflated from fragment_relationship_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelationshipListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The call has three arguments, so it resolves to the inherited static ViewDataBinding.bind
    // rather than recursing into this two-argument method.
    return (FragmentRelationshipListBinding)bind(bindingComponent, view, R.layout.fragment_relationship_list);
  }
}
