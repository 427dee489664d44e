/*
 * Wraps the dialog_wx_number layout and exposes a MaterialButton, a carbon ImageView and two
 * TextViews under a ConstraintLayout root. inflate feeds the inflated tree to bind, which looks up
 * the four children in the order copy_wx, dialog_wx_bg, dialog_wx_content, wx_number. It stops at
 * the first one missing and throws with its resource name, so a returned binding always has all
 * four fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogWxNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton copyWxButton;

  /**
   * This is carbon.widget.ImageView, not android.widget.ImageView; if the layout declared a
   * different class, the typed assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ImageView wxBackground;

  @NonNull
  public final TextView wxContent;

  @NonNull
  public final TextView wxNumber;

  /**
   * Parameter names follow the layout ids while the fields use other names: copy_wx becomes
   * copyWxButton, dialog_wx_bg becomes wxBackground and dialog_wx_content becomes wxContent.
   */
  public DialogWxNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton copyWx, @NonNull ImageView dialogWxBg,
      @NonNull TextView dialogWxContent, @NonNull TextView wxNumber) {
    this.rootView = rootView;
    this.copyWxButton = copyWx;
    this.wxBackground = dialogWxBg;
    this.wxContent = dialogWxContent;
    this.wxNumber = wxNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done by addView below and so needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wx_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.copy_wx;
      MaterialButton copyWx = ViewBindings.findChildViewById(rootView, id);
      if (copyWx == null) {
        break missingId;
      }

      id = R.id.dialog_wx_bg;
      ImageView dialogWxBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogWxBg == null) {
        break missingId;
      }

      id = R.id.dialog_wx_content;
      TextView dialogWxContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogWxContent == null) {
        break missingId;
      }

      id = R.id.wx_number;
      TextView wxNumber = ViewBindings.findChildViewById(rootView, id);
      if (wxNumber == null) {
        break missingId;
      }

      return new DialogWxNumberBinding((ConstraintLayout) rootView, copyWx, dialogWxBg,
          dialogWxContent, wxNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
