/*
 * Typed access to the views of activity_set_password through the data binding library: two
 * EditText inputs, their two tip text views and the OK button. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or the inherited bind with that single layout id. The
 * five view fields are set once by the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Base binding for the set-password screen: new and confirm password fields with their tips and the OK button.
 */
public abstract class SetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnOk;

  @NonNull
  public final android.widget.EditText confirmPasswordEdit;

  @NonNull
  public final android.widget.TextView confirmPasswordTip;

  @NonNull
  public final android.widget.EditText newPasswordEdit;

  @NonNull
  public final android.widget.TextView newPasswordTip;

  /**
   * Parameters arrive in the fields' alphabetical order, not in the slot order used by
   * SetPasswordBindingImpl, whose constructor maps between the two.
   */
  public SetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnOk,
      android.widget.EditText confirmPasswordEdit,
      android.widget.TextView confirmPasswordTip,
      android.widget.EditText newPasswordEdit,
      android.widget.TextView newPasswordTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.confirmPasswordTip = confirmPasswordTip;
    this.newPasswordEdit = newPasswordEdit;
    this.newPasswordTip = newPasswordTip;
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the inflated root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here: root and attachToRoot pass through, and the layout id is fixed.
    return ViewDataBinding.<SetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  public static SetPasswordBinding bind(@NonNull View view) {
    // Meant for a view tree that already holds activity_set_password, such as one set as an
    // activity's content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_set_password, whose layout id selects the
    // binding.
    return (SetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
