/*
 * Base of the data binding for fragment_login: the phone-login TextView, the other-login-way
 * TextView, the app's LoginWayView and the ProtocolView used for the privacy check. Each inflate
 * and bind overload finishes in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_login, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Fields are final and set once by the constructor.
 */
package login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.ivp.login.R;

/**
 * Base binding for the default login page: phone login, the other login ways, the third-party entries and the privacy check.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnPhone;

  @NonNull
  public final com.welvidor.ivp.login.widget.LoginWayView loginWayView;

  @NonNull
  public final android.widget.TextView otherLoginWay;

  @NonNull
  public final com.welvidor.ivp.login.widget.ProtocolView privacyCheck;

  /**
   * Parameter order is alphabetical by field; FragmentLoginBindingImpl keeps other_login_way in
   * slot 2 and login_way_view in slot 3, so it passes bindings[1], [3], [2], [4] to line them up.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnPhone,
      com.welvidor.ivp.login.widget.LoginWayView loginWayView,
      android.widget.TextView otherLoginWay,
      com.welvidor.ivp.login.widget.ProtocolView privacyCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhone = btnPhone;
    this.loginWayView = loginWayView;
    this.otherLoginWay = otherLoginWay;
    this.privacyCheck = privacyCheck;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Common entry point: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, as with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated fragment_login layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
