/*
 * Declares the binding for the permission dialog layout, exposing its agree button and its content
 * text. Its static factories inflate or bind that layout through the data binding framework. The
 * non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones that take a component explicitly, which pass the dialog_permission layout id to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.yiqizhumeng.wm.R;

public abstract class DialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDialogPermissionAgree;

  @NonNull
  public final TextView tvDialogPermissionContent;

  /**
   * _localFieldCount tells the base class how many observable fields to track for change
   * listeners.
   */
  public DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDialogPermissionAgree, TextView tvDialogPermissionContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogPermissionAgree = btnDialogPermissionAgree;
    this.tvDialogPermissionContent = tvDialogPermissionContent;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The returned binding still
    // refers to the dialog's own views.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, component);
  }

  public static DialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves a binding from the layout id. The cast is needed
    // because that method returns a general ViewDataBinding.
    return (DialogPermissionBinding)bind(component, view, R.layout.dialog_permission);
  }
}
