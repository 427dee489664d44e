/*
 * Gives typed access to the five named views of activity_account_login, plus static calls that
 * inflate that layout or bind a view tree already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the ones that take it. Those call
 * inflateInternal or the base bind with R.layout.activity_account_login, so every path produces a
 * binding for this one layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.ivp.login.R;

/**
 * Base binding for the account login screen: account and password fields, the login button and the forgot-password link.
 */
public abstract class ActivityAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView forgotPassword;

  @NonNull
  public final android.widget.TextView login;

  @NonNull
  public final android.widget.EditText password;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.EditText username;

  /**
   * Stores the views a subclass resolved, in the order forgotPassword, login, password, toolbar,
   * username; nothing is checked here.
   */
  public ActivityAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView forgotPassword,
      android.widget.TextView login,
      android.widget.EditText password,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.password = password;
    this.toolbar = toolbar;
    this.username = username;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params and receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountLoginBinding>inflateInternal(inflater, R.layout.activity_account_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached root that the caller must add to a container
    // itself.
    return ViewDataBinding.<ActivityAccountLoginBinding>inflateInternal(inflater, R.layout.activity_account_login, null, false, component);
  }

  public static ActivityAccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is asked for activity_account_login, so the view given must come from that
    // layout for the cast to hold.
    return (ActivityAccountLoginBinding)bind(component, view, R.layout.activity_account_login);
  }
}
