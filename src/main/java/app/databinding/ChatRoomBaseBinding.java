/*
 * Holds the single FrameLayout of activity_chat_room that content is placed into. Offers static
 * overloads that inflate that layout or bind an existing view of it. The overloads without a
 * component use DataBindingUtil's default one. The others pass the component through to
 * ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

/**
 * Base binding for activity_chat_room (the chat room page): it holds the container the chat room
 * fragment goes into. ChatRoomBinding is its implementation.
 */
public abstract class ChatRoomBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chatRoomContainer;

  protected ChatRoomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chatRoomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and never reassigned, so code may hold the reference for the whole life of the
    // binding.
    this.chatRoomContainer = chatRoomContainer;
  }

  @NonNull
  public static ChatRoomBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so every inflate path ends in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatRoomBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatRoomBaseBinding>inflateInternal(inflater, R.layout.activity_chat_room, root, attachToRoot, component);
  }

  @NonNull
  public static ChatRoomBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatRoomBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ChatRoomBaseBinding>inflateInternal(inflater, R.layout.activity_chat_room, null, false, component);
  }

  public static ChatRoomBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatRoomBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // This three-argument call resolves to the inherited ViewDataBinding.bind, not to this class's
    // own two-argument overload, so it does not recurse.
    return (ChatRoomBaseBinding)bind(component, view, R.layout.activity_chat_room);
  }
}
