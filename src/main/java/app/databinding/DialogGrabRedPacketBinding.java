/*
 * Gives data-binding access to the dialog_grab_red_packet layout through six final view fields:
 * images, a nickname text and a wishes text. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_grab_red_packet,
 * and the result is cast to this abstract type. The constructor only stores the views it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

public abstract class DialogGrabRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  /**
   * This background view is a carbon.widget.ImageView, while the other image fields are platform
   * ImageViews. Code that uses carbon-specific features must go through this field's declared
   * type.
   */
  @NonNull
  public final carbon.widget.ImageView gradRedPacketBg;

  @NonNull
  public final ImageView openRedPacket;

  @NonNull
  public final ImageView senderAvatar;

  @NonNull
  public final TextView senderNickname;

  @NonNull
  public final TextView wishes;

  /**
   * The views arrive already resolved and are stored as given with no null checks. Their parameter
   * order must match the order the concrete subclass passes them in.
   */
  public DialogGrabRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, carbon.widget.ImageView gradRedPacketBg, ImageView openRedPacket,
      ImageView senderAvatar, TextView senderNickname, TextView wishes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.gradRedPacketBg = gradRedPacketBg;
    this.openRedPacket = openRedPacket;
    this.senderAvatar = senderAvatar;
    this.senderNickname = senderNickname;
    this.wishes = wishes;
  }

  @NonNull
  public static DialogGrabRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component pass androidx.databinding.DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGrabRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGrabRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the optional root. When attachToRoot is true, the root must be non-null for
    // the view to be attached.
    return (DialogGrabRedPacketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_grab_red_packet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogGrabRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from a container are not applied to the root view.
    return (DialogGrabRedPacketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_grab_red_packet, null, false, component);
  }

  /**
   * Only wraps an existing view and does not inflate; the view must be the root of
   * dialog_grab_red_packet.
   */
  public static DialogGrabRedPacketBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGrabRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGrabRedPacketBinding)ViewDataBinding.bind(component, view, R.layout.dialog_grab_red_packet);
  }
}
