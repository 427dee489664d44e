/*
 * Gives typed access to the refresh layout, list and empty view of activity_audio_call_history,
 * plus static calls that inflate that layout or bind a view already inflated from it. Every
 * overload ends in inflateInternal or the base bind with R.layout.activity_audio_call_history,
 * passing DataBindingUtil's default component when the caller gives none.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Views of activity_audio_call_history (AudioCallHistoryActivity): load-more layout, list and empty view.
 */
public abstract class ActivityAudioCallHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The view with id refresh_layout must be of this class, or the subclass's cast of slot 1
   * throws.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Stores the three views a subclass resolved, in the order emptyView, recyclerView,
   * refreshLayout, without checks.
   */
  public ActivityAudioCallHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView emptyView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityAudioCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioCallHistoryBinding>inflateInternal(inflater, R.layout.activity_audio_call_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAudioCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root for the caller to place.
    return ViewDataBinding.<ActivityAudioCallHistoryBinding>inflateInternal(inflater, R.layout.activity_audio_call_history, null, false, component);
  }

  public static ActivityAudioCallHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioCallHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind gets this layout's id, so the view passed must come from
    // activity_audio_call_history.
    return (ActivityAudioCallHistoryBinding)bind(component, view, R.layout.activity_audio_call_history);
  }
}
