/*
 * Holds typed references to the twenty id'd views of the activity_ivp_setting layout and the
 * factory methods that inflate or wrap it. The rows are nine CommonItem views, five
 * SettingCheckBoxItem views, three plain LinearLayouts, one Button and two TextViews. The inflate
 * overloads without a component argument pass DataBindingUtil's default component, and all inflate
 * paths end in ViewDataBinding.inflateInternal with this layout's id. The bind overloads wrap a
 * view that is already inflated. A subclass supplies every view through the constructor, and each
 * field is set once there.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

public abstract class ActivityIvpSettingBinding extends ViewDataBinding {
  @NonNull
  public final com.welvidor.natives.ivp.widget.CommonItem aboutItem;

  @NonNull
  public final com.welvidor.natives.ivp.widget.CommonItem accountItem;

  /**
   * ActivityIvpSettingBindingImpl fills this field from the view with id ll_bind_mobile (slot 3),
   * so the field name and the id differ.
   */
  @NonNull
  public final android.widget.LinearLayout bindMobileItem;

  /**
   * Filled from the view with id ll_bind_mobile_tip (slot 4).
   */
  @NonNull
  public final android.widget.LinearLayout bindMobileLayout;

  /**
   * Filled from the view with id ll_check_update (slot 5). It is a plain LinearLayout, not a
   * CommonItem like most other rows.
   */
  @NonNull
  public final android.widget.LinearLayout checkUpdateItem;

  @NonNull
  public final com.welvidor.natives.ivp.ui.SettingCheckBoxItem customNotificationItem;

  @NonNull
  public final com.welvidor.natives.ivp.widget.CommonItem deleteAccountItem;

  @NonNull
  public final com.welvidor.natives.ivp.widget.CommonItem exchangeCodeItem;

  @NonNull
  public final com.welvidor.natives.ivp.widget.CommonItem feedbackItem;

  /**
   * Filled from the view with id btn_login_out (slot 10).
   */
  @NonNull
  public final android.widget.Button logoutButton;

  @NonNull
  public final com.welvidor.natives.ivp.ui.SettingCheckBoxItem messageSoundItem;

  /**
   * Filled from the view with id tv_mobile (slot 12).
   */
  @NonNull
  public final android.widget.TextView mobileText;

  @NonNull
  public final com.welvidor.natives.ivp.widget.CommonItem nicknameItem;

  @NonNull
  public final com.welvidor.natives.ivp.widget.CommonItem passwordItem;

  @NonNull
  public final com.welvidor.natives.ivp.ui.SettingCheckBoxItem privacyItem;

  @NonNull
  public final com.welvidor.natives.ivp.ui.SettingCheckBoxItem pushItem;

  @NonNull
  public final com.welvidor.natives.ivp.widget.CommonItem sexItem;

  @NonNull
  public final com.welvidor.natives.ivp.widget.CommonItem teenagerItem;

  /**
   * Filled from the view with id tv_version (slot 19).
   */
  @NonNull
  public final android.widget.TextView versionText;

  @NonNull
  public final com.welvidor.natives.ivp.ui.SettingCheckBoxItem vipItem;

  /**
   * The twenty views come in alphabetical order of field name. Nine share the type CommonItem and
   * five share SettingCheckBoxItem, so swapping two arguments of the same type compiles and
   * silently puts one row's view into another row's field. A subclass must keep this order
   * exactly.
   */
  public ActivityIvpSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.welvidor.natives.ivp.widget.CommonItem aboutItem,
      com.welvidor.natives.ivp.widget.CommonItem accountItem,
      android.widget.LinearLayout bindMobileItem,
      android.widget.LinearLayout bindMobileLayout,
      android.widget.LinearLayout checkUpdateItem,
      com.welvidor.natives.ivp.ui.SettingCheckBoxItem customNotificationItem,
      com.welvidor.natives.ivp.widget.CommonItem deleteAccountItem,
      com.welvidor.natives.ivp.widget.CommonItem exchangeCodeItem,
      com.welvidor.natives.ivp.widget.CommonItem feedbackItem,
      android.widget.Button logoutButton,
      com.welvidor.natives.ivp.ui.SettingCheckBoxItem messageSoundItem,
      android.widget.TextView mobileText,
      com.welvidor.natives.ivp.widget.CommonItem nicknameItem,
      com.welvidor.natives.ivp.widget.CommonItem passwordItem,
      com.welvidor.natives.ivp.ui.SettingCheckBoxItem privacyItem,
      com.welvidor.natives.ivp.ui.SettingCheckBoxItem pushItem,
      com.welvidor.natives.ivp.widget.CommonItem sexItem,
      com.welvidor.natives.ivp.widget.CommonItem teenagerItem,
      android.widget.TextView versionText,
      com.welvidor.natives.ivp.ui.SettingCheckBoxItem vipItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutItem = aboutItem;
    this.accountItem = accountItem;
    this.bindMobileItem = bindMobileItem;
    this.bindMobileLayout = bindMobileLayout;
    this.checkUpdateItem = checkUpdateItem;
    this.customNotificationItem = customNotificationItem;
    this.deleteAccountItem = deleteAccountItem;
    this.exchangeCodeItem = exchangeCodeItem;
    this.feedbackItem = feedbackItem;
    this.logoutButton = logoutButton;
    this.messageSoundItem = messageSoundItem;
    this.mobileText = mobileText;
    this.nicknameItem = nicknameItem;
    this.passwordItem = passwordItem;
    this.privacyItem = privacyItem;
    this.pushItem = pushItem;
    this.sexItem = sexItem;
    this.teenagerItem = teenagerItem;
    this.versionText = versionText;
    this.vipItem = vipItem;
  }

  @NonNull
  public static ActivityIvpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIvpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and reaches the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIvpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters; the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityIvpSettingBinding>inflateInternal(inflater, R.layout.activity_ivp_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIvpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the result is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityIvpSettingBinding>inflateInternal(inflater, R.layout.activity_ivp_setting, null, false, component);
  }

  public static ActivityIvpSettingBinding bind(@NonNull View view) {
    // Wraps an existing settings view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIvpSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIvpSettingBinding)bind(component, view, R.layout.activity_ivp_setting);
  }
}
