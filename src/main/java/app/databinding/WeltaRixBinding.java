/*
 * Gives typed access to the gift grid of the fragment_social_gift layout. Static inflate and bind
 * hand the layout work to DataBindingUtil, which returns the concrete binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.rongim.R;

/**
 * Binding of fragment_social_gift, one page of the gift pager: it holds the gift grid.
 */
public abstract class WeltaRixBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public WeltaRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The grid is fixed when the binding is built; subclasses pass in the view found in the
    // inflated layout.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WeltaRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes straight to DataBindingUtil, so a null root only inflates the view.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_social_gift, root, attachToRoot);
  }

  public static WeltaRixBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
