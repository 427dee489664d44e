/*
 * Gives typed access to the fragment_chat_room layout: the toolbar, message list, input view,
 * emotion view, keyboard-switch root and panel, red packet rank image and side entries container.
 * Instances come only from the static inflate and bind overloads, which pass
 * R.layout.fragment_chat_room to ViewDataBinding and cast the result. The overloads without a
 * component argument fill in DataBindingUtil's default component. The fields are final and set
 * once at construction, so a subclass must pass each view in this constructor's parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.welvidor.natives.ivp.chatroom.ui.IMEmotionView;
import com.welvidor.rongim.R;
import com.welvidor.rongim.widget.input.ChatRoomInputView;

public abstract class FragmentChatRoomBinding extends ViewDataBinding {
  /**
   * The conversation toolbar.
   */
  @NonNull
  public final Toolbar conversationToolbar;

  /**
   * The emotion view.
   */
  @NonNull
  public final IMEmotionView imEmotionView;

  /**
   * Message input component.
   */
  @NonNull
  public final ChatRoomInputView imInput;

  /**
   * The keyboard switch panel.
   */
  @NonNull
  public final KPSwitchPanelLinearLayout imKbPanel;

  /**
   * The keyboard switch root layout.
   */
  @NonNull
  public final KPSwitchRootRelativeLayout imKbRoot;

  /**
   * The list of chat messages.
   */
  @NonNull
  public final RecyclerView recyclerMessageList;

  /**
   * Red packet rank view.
   */
  @NonNull
  public final ImageView redPacketRank;

  /**
   * The container of side entries.
   */
  @NonNull
  public final LinearLayout sideEntriesContainer;

  /**
   * Each view is stored as given. FragmentChatRoomBindingImpl follows this parameter order when it
   * casts each slot of its mapped array into an argument.
   */
  public FragmentChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar conversationToolbar, IMEmotionView imEmotionView, ChatRoomInputView imInput,
      KPSwitchPanelLinearLayout imKbPanel, KPSwitchRootRelativeLayout imKbRoot,
      RecyclerView recyclerMessageList, ImageView redPacketRank, LinearLayout sideEntriesContainer
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationToolbar = conversationToolbar;
    this.imEmotionView = imEmotionView;
    this.imInput = imInput;
    this.imKbPanel = imKbPanel;
    this.imKbRoot = imKbRoot;
    this.recyclerMessageList = recyclerMessageList;
    this.redPacketRank = redPacketRank;
    this.sideEntriesContainer = sideEntriesContainer;
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The result is cast to this type, so the binding that handles fragment_chat_room must extend
    // it, as FragmentChatRoomBindingImpl does; any other type fails here with a
    // ClassCastException.
    return (FragmentChatRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_room, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached and without layout parameters from any
    // container.
    return (FragmentChatRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_room, null, false, component);
  }

  public static FragmentChatRoomBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_chat_room instead of inflating a new one, so the
    // view must come from that layout.
    return (FragmentChatRoomBinding)ViewDataBinding.bind(component, view, R.layout.fragment_chat_room);
  }
}
