/*
 * Gives view-binding access, without data binding, to the fragment_intimate_list layout through
 * nine final fields. Two of them are nested bindings for included loading and load-error layouts.
 * inflate inflates the layout detached, adds it to the parent if asked, and hands the root to
 * bind. bind looks up each child id in a fixed order, wraps the two includes with their own
 * binding classes, and builds the instance. The first id that cannot be found makes bind throw a
 * NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.rongim.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentIntimateListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView intimateHint;

  @NonNull
  public final RecyclerView intimateList;

  /**
   * Held as a binding rather than a View, so callers reach the included layout's children through
   * its fields.
   */
  @NonNull
  public final LayoutMessageLoadErrorBinding loadErrorLayout;

  /**
   * Also a nested binding, built the same way as loadErrorLayout.
   */
  @NonNull
  public final LayoutMessageLoadingBinding loadingLayout;

  @NonNull
  public final MaterialButton navSocialList;

  @NonNull
  public final SmartRefreshLayout srlIntimateList;

  public FragmentIntimateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyIcon, @NonNull ConstraintLayout emptyLayout,
      @NonNull TextView intimateHint, @NonNull RecyclerView intimateList,
      @NonNull LayoutMessageLoadErrorBinding loadErrorLayout,
      @NonNull LayoutMessageLoadingBinding loadingLayout, @NonNull MaterialButton navSocialList,
      @NonNull SmartRefreshLayout srlIntimateList) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.intimateHint = intimateHint;
    this.intimateList = intimateList;
    this.loadErrorLayout = loadErrorLayout;
    this.loadingLayout = loadingLayout;
    this.navSocialList = navSocialList;
    this.srlIntimateList = srlIntimateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntimateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntimateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand. LayoutInflater.inflate
    // would return the parent when attaching, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.fragment_intimate_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntimateListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so when the block exits early it holds the id of the
    // first missing view.
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.intimate_hint;
      TextView intimateHint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (intimateHint == null) {
        break missingId;
      }

      id = R.id.intimate_list;
      RecyclerView intimateList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (intimateList == null) {
        break missingId;
      }

      id = R.id.load_error_layout;
      // Fetched as a plain View, because the included layout's own binding class does the typing.
      View loadErrorLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadErrorLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its include is found, before the remaining
      // lookups run.
      LayoutMessageLoadErrorBinding binding_loadErrorLayout = LayoutMessageLoadErrorBinding.bind(loadErrorLayout);

      id = R.id.loading_layout;
      View loadingLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LayoutMessageLoadingBinding binding_loadingLayout = LayoutMessageLoadingBinding.bind(loadingLayout);

      id = R.id.nav_social_list;
      MaterialButton navSocialList = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navSocialList == null) {
        break missingId;
      }

      id = R.id.srl_intimate_list;
      SmartRefreshLayout srlIntimateList = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (srlIntimateList == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FragmentIntimateListBinding((ConstraintLayout) rootView, emptyIcon, emptyLayout,
          intimateHint, intimateList, binding_loadErrorLayout, binding_loadingLayout, navSocialList,
          srlIntimateList);
    }
    // If, for example, intimate_list is absent, id holds R.id.intimate_list. The message then ends
    // with that id's full name in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
