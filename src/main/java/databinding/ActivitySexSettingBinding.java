/*
 * Holds typed references to the sex-setting layout's views: the two gender buttons, the invitation
 * code input, the row holding it, and the confirm button. Static inflate overloads without a
 * component substitute DataBindingUtil's default component, then inflate activity_sex_setting
 * through inflateInternal. bind attaches to an already-inflated view of that layout. No variable
 * is declared, so callers wire all behaviour on the views themselves.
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
 * Base binding for the sex setting screen: the two gender buttons, the invitation code row and the confirm button.
 */
public abstract class ActivitySexSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnMan;

  @NonNull
  public final android.widget.TextView btnWoman;

  @NonNull
  public final android.widget.TextView confirm;

  @NonNull
  public final android.widget.EditText invitationCodeEdit;

  @NonNull
  public final android.widget.LinearLayout inviteCodeLayout;

  /**
   * The subclass passes views from slots 1, 2, 5, 4 and 3 in this order. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public ActivitySexSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnMan,
      android.widget.TextView btnWoman,
      android.widget.TextView confirm,
      android.widget.EditText invitationCodeEdit,
      android.widget.LinearLayout inviteCodeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMan = btnMan;
    this.btnWoman = btnWoman;
    this.confirm = confirm;
    this.invitationCodeEdit = invitationCodeEdit;
    this.inviteCodeLayout = inviteCodeLayout;
  }

  @NonNull
  public static ActivitySexSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySexSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySexSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySexSettingBinding>inflateInternal(inflater, R.layout.activity_sex_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySexSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivitySexSettingBinding>inflateInternal(inflater, R.layout.activity_sex_setting, null, false, component);
  }

  public static ActivitySexSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySexSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from activity_sex_setting.
    return (ActivitySexSettingBinding)bind(component, view, R.layout.activity_sex_setting);
  }
}
