/*
 * Abstract data-binding holder for the activity_phone_login layout, exposing the code input, code
 * status text, phone input and toolbar as final fields. Each inflate or bind factory forwards to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_phone_login. It
 * uses DataBindingUtil's default component when the caller passes none. The concrete subclass
 * resolves the four views and passes them to the constructor, in an order that differs from its
 * slot numbering.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.ivp.login.R;

/**
 * Base binding for the phone login screen: the phone field, the send-code button and the code field.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText codeInput;

  @NonNull
  public final android.widget.TextView codeStatus;

  @NonNull
  public final android.widget.EditText phoneInput;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Callers must pass the views in this exact order. The subclass maps slots 4, 3, 2 and 1 onto
   * these four parameters.
   */
  public ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText codeInput,
      android.widget.TextView codeStatus,
      android.widget.EditText phoneInput,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.codeStatus = codeStatus;
    this.phoneInput = phoneInput;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default component. root supplies layout
    // params, and it receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}
