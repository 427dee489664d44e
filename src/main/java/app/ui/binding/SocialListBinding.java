/*
 * Binds the social list screen: a refresh layout, a recycler view for the list and an included
 * loading layout. bind finds the three children in order and wraps the loading layout's view in
 * its own LoadingLayoutBinding, so callers reach that layout's views through a nested binding. The
 * first absent child aborts with an exception naming its id. inflate creates the layout and always
 * finishes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yiqizhumeng.wm.R;
import app.loading.LoadingLayoutBinding;

public final class SocialListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included loading layout rather than the view itself.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerDating;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public SocialListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull RecyclerView recyclerDating,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.recyclerDating = recyclerDating;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root that bind expects. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_social_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_layout;
      // This is looked up as a plain View because only its presence is checked here. Typed access
      // comes from the nested binding built next.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If the recycler or the refresh
      // layout is missing, it is discarded along with everything else.
      LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.recycler_dating;
      RecyclerView recyclerDating = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDating == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be an AndroidX ConstraintLayout. Any other type throws
      // ClassCastException.
      return new SocialListBinding((ConstraintLayout) rootView, binding_loadingLayout,
          recyclerDating, refreshLayout);
    }
    // id still holds the last lookup attempted, so this names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
