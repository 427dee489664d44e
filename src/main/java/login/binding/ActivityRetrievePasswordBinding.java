/*
 * Base of the data binding for activity_retrieve_password: the toolbar, the phone and new-password
 * EditTexts, the verification-code EditText and the codeStatus TextView. Every overload routes
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id, and those
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The view fields are
 * final and set once in the constructor, so a binding always refers to the views of the layout it
 * was built from.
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
 * Base binding for the retrieve-password screen: phone, new password, the send-code button and the code field.
 */
public abstract class ActivityRetrievePasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView codeStatus;

  @NonNull
  public final android.widget.EditText password;

  @NonNull
  public final android.widget.EditText phone;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.EditText verificationCode;

  /**
   * The view parameters run alphabetically by field name, which differs from the slot order in
   * ActivityRetrievePasswordBindingImpl; that class therefore passes bindings[4], [3], [2], [1],
   * [5] to line them up.
   */
  public ActivityRetrievePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView codeStatus,
      android.widget.EditText password,
      android.widget.EditText phone,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.EditText verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeStatus = codeStatus;
    this.password = password;
    this.phone = phone;
    this.toolbar = toolbar;
    this.verificationCode = verificationCode;
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form most callers use: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, as with LayoutInflater.inflate.
    return ViewDataBinding.<ActivityRetrievePasswordBinding>inflateInternal(inflater, R.layout.activity_retrieve_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRetrievePasswordBinding>inflateInternal(inflater, R.layout.activity_retrieve_password, null, false, component);
  }

  public static ActivityRetrievePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRetrievePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an activity_retrieve_password layout.
    return (ActivityRetrievePasswordBinding)bind(component, view, R.layout.activity_retrieve_password);
  }
}
