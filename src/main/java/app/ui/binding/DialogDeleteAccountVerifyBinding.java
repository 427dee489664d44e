/*
 * Holds the phone and code inputs and the send-code, verify and cancel buttons of
 * dialog_delete_account_verify, with static factories that inflate that layout or wrap an inflated
 * view. Overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated forms. Those pass the layout id to ViewDataBinding.inflateInternal or bind, which
 * create the concrete subclass, and that subclass fills these fields through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yiqizhumeng.wm.R;

/**
 * Views of the delete-account verify dialog (dialog_delete_account_verify): phone and code inputs, send-code, verify and cancel buttons.
 */
public abstract class DialogDeleteAccountVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView verifyButton;

  /**
   * Parameters are in alphabetical field order, which matches slots 1 to 5 in the subclass;
   * codeInput and phoneInput are both EditText, so swapping them still compiles but exchanges the
   * two inputs.
   */
  public DialogDeleteAccountVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, EditText codeInput, EditText phoneInput, TextView sendCodeButton, TextView verifyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
    this.sendCodeButton = sendCodeButton;
    this.verifyButton = verifyButton;
  }

  @NonNull
  public static DialogDeleteAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root only lends layout params unless attachToRoot is true, in which case the view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteAccountVerifyBinding>inflateInternal(inflater, R.layout.dialog_delete_account_verify, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the dialog's root layout is returned detached.
    return ViewDataBinding.<DialogDeleteAccountVerifyBinding>inflateInternal(inflater, R.layout.dialog_delete_account_verify, null, false, component);
  }

  public static DialogDeleteAccountVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteAccountVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeleteAccountVerifyBinding)bind(component, view, R.layout.dialog_delete_account_verify);
  }
}
