/*
 * Holds the views of R.layout.fragment_call_history: a FrameLayout root, a RecyclerView, an
 * empty-hint TextView, a SmartRefreshLayout, and two included layouts wrapped in their own
 * bindings. bind finds the five ids in a fixed order and stops at the first one that is missing.
 * For each included layout, it finds the included root by the include's id and passes it to that
 * layout's own bind, so the nested binding is built while the outer lookups are still running.
 * inflate only inflates the layout and delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Views of fragment_call_history (CallHistoryFragment): refresh layout, list, empty hint, loading and retry blocks.
 */
public final class CallHistoryBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView callHistoryList;

  @NonNull
  public final android.widget.TextView emptyHint;

  @NonNull
  public final app.loading.LoadingLayoutBinding loadingLayout;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final databinding.CallHistoryRetryBinding retryLayout;

  private CallHistoryBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView callHistoryList, @NonNull android.widget.TextView emptyHint, @NonNull app.loading.LoadingLayoutBinding loadingLayout, @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, @NonNull databinding.CallHistoryRetryBinding retryLayout) {
    this.rootView = rootView;
    this.callHistoryList = callHistoryList;
    this.emptyHint = emptyHint;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.retryLayout = retryLayout;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so the exception after the block reports the first
    // id that returned null.
    missingId: {
      id = R.id.call_history_list;
      androidx.recyclerview.widget.RecyclerView callHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryList == null) {
        break missingId;
      }
      id = R.id.empty_hint;
      android.widget.TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }
      id = R.id.loading_layout;
      // Typed as View because this is the root of an included layout, which the next line turns
      // into its binding.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // This runs before refresh_layout is looked up, so any exception from the nested bind
      // surfaces ahead of a missing refresh_layout.
      app.loading.LoadingLayoutBinding binding_loadingLayout = app.loading.LoadingLayoutBinding.bind(loadingLayout);
      id = R.id.refresh_layout;
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.retry_layout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // CallHistoryRetryBinding.bind throws its own NullPointerException if retry_button is
      // missing inside the included layout, and a ClassCastException if the included root is not a
      // LinearLayout.
      databinding.CallHistoryRetryBinding binding_retryLayout = databinding.CallHistoryRetryBinding.bind(retryLayout);

      // Only the nested bindings are kept, not the raw included views; the retry view itself is
      // reachable through retryLayout.getRoot().
      return new CallHistoryBinding((android.widget.FrameLayout) rootView, callHistoryList, emptyHint, binding_loadingLayout, refreshLayout, binding_retryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
