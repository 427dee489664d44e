/*
 * Declares the binding for one row of the red packet grab result list, holding the avatar image
 * and the nickname, result and time text views. Each inflate and bind overload delegates to a
 * ViewDataBinding library call keyed by R.layout.item_grab_red_packet_result_list. That call
 * creates the concrete subclass, which passes the found views into the constructor. No variables
 * are declared, so callers set the texts and the image on the fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

public abstract class ItemGrabRedPacketResultListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView time;

  /**
   * The fields are final and set once from views the subclass has found; _localFieldCount is
   * passed through to ViewDataBinding.
   */
  public ItemGrabRedPacketResultListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, TextView nickname, TextView result, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickname = nickname;
    this.result = result;
    this.time = time;
  }

  @NonNull
  public static ItemGrabRedPacketResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGrabRedPacketResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view;
    // with true, the view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrabRedPacketResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGrabRedPacketResultListBinding>inflateInternal(inflater, R.layout.item_grab_red_packet_result_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGrabRedPacketResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGrabRedPacketResultListBinding>inflateInternal(inflater, R.layout.item_grab_red_packet_result_list, null, false, component);
  }

  public static ItemGrabRedPacketResultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGrabRedPacketResultListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGrabRedPacketResultListBinding)bind(component, view, R.layout.item_grab_red_packet_result_list);
  }
}
