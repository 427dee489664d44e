/*
 * Holds the five views of dialog_call_fee_hint as final fields, plus static overloads to inflate
 * that layout or bind one of its views. The overloads without a component use DataBindingUtil's
 * default one. The others hand the component to ViewDataBinding and cast the binding it returns to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

/**
 * Base binding for the call fee hint dialog (dialog_call_fee_hint): the title, the fee text, the
 * "do not show again" check box and the cancel and confirm buttons.
 */
public abstract class DialogCallFeeHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final CheckBox hideFeeCheckBox;

  @NonNull
  public final TextView titleText;

  /**
   * The view parameters come in name order, so callers must pass them in that order.
   */
  public DialogCallFeeHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, TextView feeText, CheckBox hideFeeCheckBox,
      TextView titleText) {
    // The base ViewDataBinding records the root and the local field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.feeText = feeText;
    this.hideFeeCheckBox = hideFeeCheckBox;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogCallFeeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so all inflate paths share the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallFeeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the dialog layout is added to root; when false root only lends its
    // layout params.
    return ViewDataBinding.<DialogCallFeeHintBinding>inflateInternal(inflater, R.layout.dialog_call_fee_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCallFeeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallFeeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent or attachment, so the returned root has no parent until the caller
    // gives it one.
    return ViewDataBinding.<DialogCallFeeHintBinding>inflateInternal(inflater, R.layout.dialog_call_fee_hint, null, false, component);
  }

  public static DialogCallFeeHintBinding bind(@NonNull View view) {
    // Uses the default component currently set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCallFeeHintBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's three-argument bind rather than recursing into this overload.
    // The cast then fails if the resulting binding is not a DialogCallFeeHintBinding.
    return (DialogCallFeeHintBinding)bind(component, view, R.layout.dialog_call_fee_hint);
  }
}
