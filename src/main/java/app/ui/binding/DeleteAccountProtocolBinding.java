/*
 * Exposes the agree button, cancel button and web view of dialog_delete_account_protocol as final
 * fields, along with static factories that either inflate that layout or wrap a view already
 * inflated from it. The inflate overloads without a component, and the one-argument bind, pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id, which creates the concrete subclass,
 * and that subclass calls the constructor here with the views it found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yiqizhumeng.wm.R;

/**
 * Base binding for the delete-account protocol dialog (dialog_delete_account_protocol): the agree
 * and cancel buttons and the web view that shows the protocol page.
 */
public abstract class DeleteAccountProtocolBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final WebView web;

  /**
   * The view parameters come in name order, so callers must pass them in that order.
   */
  public DeleteAccountProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgree, TextView btnCancel, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.web = web;
  }

  @NonNull
  public static DeleteAccountProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params for the inflated view; the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeleteAccountProtocolBinding>inflateInternal(inflater, R.layout.dialog_delete_account_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteAccountProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root comes back unattached.
    return ViewDataBinding.<DeleteAccountProtocolBinding>inflateInternal(inflater, R.layout.dialog_delete_account_protocol, null, false, component);
  }

  public static DeleteAccountProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteAccountProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeleteAccountProtocolBinding)bind(component, view, R.layout.dialog_delete_account_protocol);
  }
}
