/*
 * Holds the hint text and confirm button of the auditing screen and offers inflate and bind
 * factories for activity_auditing. All factories go through ViewDataBinding, which lets
 * DataBindingUtil build ActivityAuditingBindingImpl and returns it as this type; overloads without
 * a component supply DataBindingUtil's default one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Views of activity_auditing (AuditingActivity): review hint and confirm button.
 */
public abstract class ActivityAuditingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.TextView hintText;

  /**
   * The subclass passes the views already looked up, button first because the fields are ordered
   * alphabetically.
   */
  public ActivityAuditingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button confirmButton,
      android.widget.TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.hintText = hintText;
  }

  @NonNull
  public static ActivityAuditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditingBinding>inflateInternal(inflater, R.layout.activity_auditing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAuditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached; the caller adds the root view where it is
    // needed.
    return ViewDataBinding.<ActivityAuditingBinding>inflateInternal(inflater, R.layout.activity_auditing, null, false, component);
  }

  public static ActivityAuditingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditingBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from activity_auditing, because the result is cast to this
    // type.
    return (ActivityAuditingBinding)bind(component, view, R.layout.activity_auditing);
  }
}
