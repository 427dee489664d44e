/*
 * Gives data-binding access to the view_chat_room_input layout through five ImageView fields and
 * one nested binding, mainInput. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_chat_room_input, and
 * the result is cast to this abstract type. The constructor stores the views it receives without
 * checking them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

public abstract class ViewChatRoomInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imInputEmoji;

  @NonNull
  public final ImageView imInputMedia;

  @NonNull
  public final ImageView imInputMediaLock;

  @NonNull
  public final ImageView imInputMember;

  @NonNull
  public final ImageView imInputRedPacket;

  /**
   * A binding rather than a View, so the included input's children are reached through this
   * object's fields.
   */
  @NonNull
  public final ImageInputBinding2 mainInput;

  /**
   * The parameter order is fixed and must match the order the concrete subclass passes the views
   * in.
   */
  public ViewChatRoomInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imInputEmoji, ImageView imInputMedia, ImageView imInputMediaLock,
      ImageView imInputMember, ImageView imInputRedPacket, ImageInputBinding2 mainInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imInputEmoji = imInputEmoji;
    this.imInputMedia = imInputMedia;
    this.imInputMediaLock = imInputMediaLock;
    this.imInputMember = imInputMember;
    this.imInputRedPacket = imInputRedPacket;
    this.mainInput = mainInput;
  }

  @NonNull
  public static ViewChatRoomInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component pass androidx.databinding.DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChatRoomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatRoomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root must be non-null. The cast throws ClassCastException if
    // the binding built for this layout does not extend this type.
    return (ViewChatRoomInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_chat_room_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewChatRoomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root carries no layout params from a container.
    return (ViewChatRoomInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_chat_room_input, null, false, component);
  }

  /**
   * Wraps an existing view_chat_room_input root without inflating it.
   */
  public static ViewChatRoomInputBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChatRoomInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewChatRoomInputBinding)ViewDataBinding.bind(component, view, R.layout.view_chat_room_input);
  }
}
