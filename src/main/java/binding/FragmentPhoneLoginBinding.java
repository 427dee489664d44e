/*
 * Abstract data-binding holder for fragment_phone_login with six final view fields. All inflate
 * and bind factories resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_phone_login, and supply DataBindingUtil's default component when none is
 * passed. The concrete subclass fills the constructor from its slot array. contentLayout receives
 * the same slot-0 view that the subclass also keeps as mboundView0.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.ivp.login.R;

/**
 * Base binding of the phone step of the login page (fragment_phone_login): the content, the phone input, its clear button and error line, the code button and the agreement.
 */
public abstract class FragmentPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView clearPhone;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.TextView errorTip;

  @NonNull
  public final android.widget.EditText phoneInput;

  @NonNull
  public final com.welvidor.ivp.login.widget.ProtocolView protocolView;

  @NonNull
  public final android.widget.Button requestCodeButton;

  /**
   * Each parameter is stored unchanged. The subclass must pass them in this order, which is
   * alphabetical by field name and unrelated to its slot numbers.
   */
  public FragmentPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView clearPhone, android.widget.LinearLayout contentLayout, android.widget.TextView errorTip, android.widget.EditText phoneInput, com.welvidor.ivp.login.widget.ProtocolView protocolView, android.widget.Button requestCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearPhone = clearPhone;
    this.contentLayout = contentLayout;
    this.errorTip = errorTip;
    this.phoneInput = phoneInput;
    this.protocolView = protocolView;
    this.requestCodeButton = requestCodeButton;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument component overload, so the inflated view has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from the XML are not applied until a caller
    // adds the view to a container.
    return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, null, false, component);
  }

  public static FragmentPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a FragmentPhoneLoginBinding subclass.
    return (FragmentPhoneLoginBinding)bind(component, view, R.layout.fragment_phone_login);
  }
}
