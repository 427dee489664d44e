/*
 * Gives typed access to the seventeen named views of the fragment_account_login layout, and offers
 * static calls that either inflate that layout or attach to a view tree already inflated from it.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * delegates. As a result, every inflate call ends in inflateInternal and every bind call ends in
 * the base bind, always with R.layout.fragment_account_login. The views arrive once through the
 * constructor as final fields, and the class keeps no other state, listeners or variables.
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
 * Base binding for the account login page: account and password rows with their errors, the saved-account list, the login button and the bottom entries.
 */
public abstract class AccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View accountListMask;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout accountLoginLayout;

  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  @NonNull
  public final android.widget.TextView btnLogin;

  @NonNull
  public final android.widget.EditText etAccount;

  @NonNull
  public final android.widget.EditText etPassword;

  @NonNull
  public final android.widget.ImageView ivAccountArrow;

  @NonNull
  public final android.widget.ImageView ivClearAccount;

  @NonNull
  public final android.widget.ImageView ivPasswordToggle;

  @NonNull
  public final com.welvidor.ivp.login.widget.LoginWayView loginWayView;

  @NonNull
  public final android.widget.TextView pageHideButton;

  @NonNull
  public final android.widget.TextView pageShowButton;

  @NonNull
  public final android.widget.LinearLayout passwordLayout;

  @NonNull
  public final com.welvidor.ivp.login.widget.ProtocolView protocolView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAccountList;

  @NonNull
  public final android.widget.TextView tvAccountError;

  @NonNull
  public final android.widget.TextView tvPasswordError;

  /**
   * A subclass calls this after it has resolved every view. The arguments are stored as given,
   * without checks, so the NonNull marks hold only if the subclass found each id. _localFieldCount
   * is how many observables the subclass tracks, which is zero for AccountLoginBindingImpl.
   */
  public AccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View accountListMask,
      androidx.constraintlayout.widget.ConstraintLayout accountLoginLayout,
      android.widget.LinearLayout bottomLayout,
      android.widget.TextView btnLogin,
      android.widget.EditText etAccount,
      android.widget.EditText etPassword,
      android.widget.ImageView ivAccountArrow,
      android.widget.ImageView ivClearAccount,
      android.widget.ImageView ivPasswordToggle,
      com.welvidor.ivp.login.widget.LoginWayView loginWayView,
      android.widget.TextView pageHideButton,
      android.widget.TextView pageShowButton,
      android.widget.LinearLayout passwordLayout,
      com.welvidor.ivp.login.widget.ProtocolView protocolView,
      androidx.recyclerview.widget.RecyclerView rvAccountList,
      android.widget.TextView tvAccountError,
      android.widget.TextView tvPasswordError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountListMask = accountListMask;
    this.accountLoginLayout = accountLoginLayout;
    this.bottomLayout = bottomLayout;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivAccountArrow = ivAccountArrow;
    this.ivClearAccount = ivClearAccount;
    this.ivPasswordToggle = ivPasswordToggle;
    this.loginWayView = loginWayView;
    this.pageHideButton = pageHideButton;
    this.pageShowButton = pageShowButton;
    this.passwordLayout = passwordLayout;
    this.protocolView = protocolView;
    this.rvAccountList = rvAccountList;
    this.tvAccountError = tvAccountError;
    this.tvPasswordError = tvPasswordError;
  }

  @NonNull
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root lends its layout params, and the new view is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountLoginBinding>inflateInternal(inflater, R.layout.fragment_account_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent layout params and is attached
    // nowhere, so the caller must add it.
    return ViewDataBinding.<AccountLoginBinding>inflateInternal(inflater, R.layout.fragment_account_login, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_account_login instead of inflating a new one.
   */
  public static AccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so the layout id passed here must be the
    // one this class describes.
    return (AccountLoginBinding)bind(component, view, R.layout.fragment_account_login);
  }
}
