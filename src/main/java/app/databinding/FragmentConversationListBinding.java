/*
 * Declares the binding for the conversation list fragment: the RecyclerView and SmartRefreshLayout
 * that show the list, plus nested bindings for the included loading and load error layouts. It
 * also holds a @Bindable ConversationListViewModel whose setter the concrete subclass supplies.
 * The inflate and bind overloads all go through ViewDataBinding library calls keyed by
 * R.layout.fragment_conversation_list, which create that subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.rongim.R;
import com.welvidor.rongim.conversationlist.ConversationListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentConversationListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView conversationList;

  /**
   * Each included layout is held as its own view binding, so its views are reached through these
   * fields, for example loadErrorLayout.retry.
   */
  @NonNull
  public final LayoutMessageLoadErrorBinding loadErrorLayout;

  @NonNull
  public final LayoutMessageLoadingBinding loadingLayout;

  @NonNull
  public final SmartRefreshLayout srlConversationList;

  /**
   * Holds the view model last passed to the subclass setter. getConversationListViewModel returns
   * it as is, and it is null before any set.
   */
  @Bindable
  public ConversationListViewModel mConversationListViewModel;

  public FragmentConversationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView conversationList,
      LayoutMessageLoadErrorBinding loadErrorLayout, LayoutMessageLoadingBinding loadingLayout,
      SmartRefreshLayout srlConversationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationList = conversationList;
    this.loadErrorLayout = loadErrorLayout;
    this.loadingLayout = loadingLayout;
    this.srlConversationList = srlConversationList;
  }

  public abstract void setConversationListViewModel(
      @Nullable ConversationListViewModel conversationListViewModel);

  @Nullable
  public ConversationListViewModel getConversationListViewModel() {
    return mConversationListViewModel;
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unless attachToRoot is true, root only supplies layout parameters; when it is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationListBinding>inflateInternal(inflater, R.layout.fragment_conversation_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationListBinding>inflateInternal(inflater, R.layout.fragment_conversation_list, null, false, component);
  }

  public static FragmentConversationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result for this layout to the abstract type. The object returned is the
    // concrete subclass.
    return (FragmentConversationListBinding)bind(component, view, R.layout.fragment_conversation_list);
  }
}
