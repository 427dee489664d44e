/*
 * Exposes five views of the dialog_im_bind_mobile layout: bg, a bindButton text view, a bindHint
 * text view, and close and phone icons. Two fields use the carbon widget types and three use plain
 * android.widget types, so callers must use the matching type for each. Each inflate and bind
 * overload ends in a ViewDataBinding call keyed by the same layout id, and the shorter forms
 * supply the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.welvidor.rongim.R;

public abstract class DialogImBindMobileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView bindButton;

  @NonNull
  public final android.widget.TextView bindHint;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.ImageView phoneIcon;

  /**
   * Subclasses must pass the views in this parameter order. The first argument is stored as bg and
   * the rest go to fields of the same name.
   */
  public DialogImBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, TextView bindButton, android.widget.TextView bindHint,
      android.widget.ImageView close, android.widget.ImageView phoneIcon) {
    // Runs first so the base class holds the root and component before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = background;
    this.bindButton = bindButton;
    this.bindHint = bindHint;
    this.close = close;
    this.phoneIcon = phoneIcon;
  }

  @NonNull
  public static DialogImBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogImBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root serves as the parent for layout params, and it receives the view only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The explicit type argument and the cast both fix the result to this class. A layout mapped
    // to another binding class would fail here.
    return (DialogImBindMobileBinding)ViewDataBinding.<DialogImBindMobileBinding>inflateInternal(inflater, R.layout.dialog_im_bind_mobile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogImBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This form passes a null parent and false, so the inflated root is left unattached.
    return (DialogImBindMobileBinding)ViewDataBinding.<DialogImBindMobileBinding>inflateInternal(inflater, R.layout.dialog_im_bind_mobile, null, false, bindingComponent);
  }

  public static DialogImBindMobileBinding bind(@NonNull View view) {
    // Uses the default component, so the caller does not have to pick one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImBindMobileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The unqualified-looking call is qualified by ViewDataBinding, so it reaches the static
    // three-argument bind rather than this class's overload.
    return (DialogImBindMobileBinding)ViewDataBinding.<DialogImBindMobileBinding>bind(bindingComponent, view, R.layout.dialog_im_bind_mobile);
  }
}
