/*
 * Abstract data binding base for the red packet send dialog, with no bindable variables. It holds
 * the background image, the fee hint and detail texts, the reminder check box and the two buttons.
 * Its static inflate and bind factories create the binding for R.layout.dialog_red_packet_send.
 * The overloads without a component forward DataBindingUtil's default one to the deprecated
 * overloads, which call ViewDataBinding directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.welvidor.rongim.R;

/**
 * Base binding for dialog_red_packet_send: the background, the fee hint and its detail, the
 * "do not remind again" check box and the cancel and confirm buttons. RedPacketSendDialogBinding
 * is its implementation.
 */
public abstract class RedPacketSendDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final carbon.widget.ImageView background;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final MaterialCheckBox checkboxHint;

  @NonNull
  public final TextView feeDetail;

  @NonNull
  public final TextView feeHint;

  /**
   * Protected, so only a concrete binding calls it, passing the views in this parameter order.
   */
  protected RedPacketSendDialogBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, carbon.widget.ImageView background, Button btnCall, Button btnCancel,
      MaterialCheckBox checkboxHint, TextView feeDetail, TextView feeHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.checkboxHint = checkboxHint;
    this.feeDetail = feeDetail;
    this.feeHint = feeHint;
  }

  @NonNull
  public static RedPacketSendDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedPacketSendDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout and returns its generated binding, cast to this base type.
    return ViewDataBinding.<RedPacketSendDialogBaseBinding>inflateInternal(inflater, R.layout.dialog_red_packet_send, root, attachToRoot, component);
  }

  @NonNull
  public static RedPacketSendDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedPacketSendDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the view is returned detached, and the layout params of its root
    // element are not applied.
    return ViewDataBinding.<RedPacketSendDialogBaseBinding>inflateInternal(inflater, R.layout.dialog_red_packet_send, null, false, component);
  }

  public static RedPacketSendDialogBaseBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil, which is null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedPacketSendDialogBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the given view.
    return (RedPacketSendDialogBaseBinding)bind(component, view, R.layout.dialog_red_packet_send);
  }
}
