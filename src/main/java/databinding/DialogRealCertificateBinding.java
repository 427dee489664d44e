/*
 * Declares the data-binding base type for R.layout.dialog_real_certificate, with four view fields:
 * three ImageViews and a TextView. The static methods do no lookup of their own. The inflate
 * overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, each with this layout id, and they cast the library's concrete binding to
 * this type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Base binding for the real-person certificate dialog: its gradient background, the user's
 * avatar, the close button and the submit button.
 */
public abstract class DialogRealCertificateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView certificateAvatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView submit;

  public DialogRealCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ImageView certificateAvatar, ImageView close, TextView submit) {
    // The fields are set only after super returns, in the order background, certificateAvatar,
    // close, submit, so a subclass must pass the views in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.certificateAvatar = certificateAvatar;
    this.close = close;
    this.submit = submit;
  }

  @NonNull
  public static DialogRealCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the layout is inflated with no parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRealCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only lends layout params, and the caller
    // adds the view later.
    return ViewDataBinding.<DialogRealCertificateBinding>inflateInternal(inflater, R.layout.dialog_real_certificate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRealCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRealCertificateBinding>inflateInternal(inflater, R.layout.dialog_real_certificate, null, false, component);
  }

  public static DialogRealCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a dialog_real_certificate layout, so the binding
    // mapped to that layout id is of this type.
    return (DialogRealCertificateBinding)bind(component, view, R.layout.dialog_real_certificate);
  }
}
