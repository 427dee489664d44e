/*
 * Holds the three views of the delete-account confirm dialog and gives static ways to get them,
 * either by inflating dialog_delete_account_confirm or by wrapping a view already inflated from
 * it. Each path ends in ViewDataBinding.inflateInternal or bind with that same layout id, which
 * builds the concrete subclass and hands its views to the constructor. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent() and then call the deprecated forms.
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

import com.yiqizhumeng.wm.R;

/**
 * Views of the delete-account confirm dialog (dialog_delete_account_confirm): the message and the cancel and confirm buttons.
 */
public abstract class DeleteAccountConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * The views arrive in field-name order (btnCancel, btnConfirm, tvMessage), so a subclass must
   * pass them in that order; swapping two of the TextViews would still compile.
   */
  public DeleteAccountConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeleteAccountConfirmBinding>inflateInternal(inflater, R.layout.dialog_delete_account_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which inflates with no parent and attachToRoot false, so
    // the view comes back detached and the caller must add it to a window or parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeleteAccountConfirmBinding>inflateInternal(inflater, R.layout.dialog_delete_account_confirm, null, false, component);
  }

  public static DeleteAccountConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteAccountConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeleteAccountConfirmBinding)bind(component, view, R.layout.dialog_delete_account_confirm);
  }
}
