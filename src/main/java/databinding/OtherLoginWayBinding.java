/*
 * Typed access to the views of activity_other_login_way through the data binding library. Every
 * static inflate or bind overload ends in ViewDataBinding.inflateInternal or the inherited bind
 * with that one layout id. The object returned is therefore the library's concrete binding for
 * this layout. The three view fields are set once by the constructor and do not change afterwards.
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
 * Base binding for the other-login-ways screen: the toolbar, the QQ entry and the account login button.
 */
public abstract class OtherLoginWayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAccountLogin;

  @NonNull
  public final android.widget.LinearLayout qqLoginLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Subclasses pass the views they located in the fields' alphabetical order, plus the count of
   * observed fields they track.
   */
  public OtherLoginWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnAccountLogin,
      android.widget.LinearLayout qqLoginLayout,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccountLogin = btnAccountLogin;
    this.qqLoginLayout = qqLoginLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static OtherLoginWayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtherLoginWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherLoginWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherLoginWayBinding>inflateInternal(inflater, R.layout.activity_other_login_way, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OtherLoginWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtherLoginWayBinding>inflateInternal(inflater, R.layout.activity_other_login_way, null, false, component);
  }

  public static OtherLoginWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherLoginWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_other_login_way, because that
    // layout id selects which binding the library builds.
    return (OtherLoginWayBinding)bind(component, view, R.layout.activity_other_login_way);
  }
}
