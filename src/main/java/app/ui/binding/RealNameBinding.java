/*
 * Binds the real_name layout, a LinearLayout form with a toolbar, two text inputs, two image
 * groups labelled front and back (each with a container, image and close view), an upload-progress
 * image, a remark text and a submit button. inflate creates the tree, optionally attaches it to a
 * parent and passes it to bind. bind resolves all twelve children in a fixed order and throws
 * naming the first absent id. Only when every child is found does the private constructor store
 * them. getRoot returns the LinearLayout so the caller can use it as its content view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds real_name.
 */
public final class RealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText idNumberEditText;

  @NonNull
  public final FrameLayout idCardFrontContainer;

  @NonNull
  public final ImageView idCardFrontImage;

  @NonNull
  public final ImageView idCardFrontClose;

  @NonNull
  public final FrameLayout idCardBackContainer;

  @NonNull
  public final ImageView idCardBackImage;

  @NonNull
  public final ImageView idCardBackClose;

  @NonNull
  public final ImageView uploadProgressImage;

  @NonNull
  public final TextView auditRemarkText;

  @NonNull
  public final Button submitButton;

  /**
   * Private; the twelve non-null views arrive only from bind, in the same order as its lookups.
   */
  private RealNameBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull EditText nameEditText, @NonNull EditText idNumberEditText, @NonNull FrameLayout idCardFrontContainer, @NonNull ImageView idCardFrontImage, @NonNull ImageView idCardFrontClose, @NonNull FrameLayout idCardBackContainer, @NonNull ImageView idCardBackImage, @NonNull ImageView idCardBackClose, @NonNull ImageView uploadProgressImage, @NonNull TextView auditRemarkText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.nameEditText = nameEditText;
    this.idNumberEditText = idNumberEditText;
    this.idCardFrontContainer = idCardFrontContainer;
    this.idCardFrontImage = idCardFrontImage;
    this.idCardFrontClose = idCardFrontClose;
    this.idCardBackContainer = idCardBackContainer;
    this.idCardBackImage = idCardBackImage;
    this.idCardBackClose = idCardBackClose;
    this.uploadProgressImage = uploadProgressImage;
    this.auditRemarkText = auditRemarkText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params in the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot false keeps the return value as this
    // LinearLayout. The addView below performs the attach and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealNameBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id on the earliest missing view
    // in this order. If both id_number_edit_text and submit_button are absent, only
    // id_number_edit_text is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.id_number_edit_text;
      EditText idNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (idNumberEditText == null) {
        break missingId;
      }

      // Container, image and close views are looked up separately by id, so each must carry its
      // own id in the layout even though they are grouped as front and back.
      id = R.id.id_card_front_container;
      FrameLayout idCardFrontContainer = ViewBindings.findChildViewById(rootView, id);
      if (idCardFrontContainer == null) {
        break missingId;
      }

      id = R.id.id_card_front_image;
      ImageView idCardFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (idCardFrontImage == null) {
        break missingId;
      }

      id = R.id.id_card_front_close;
      ImageView idCardFrontClose = ViewBindings.findChildViewById(rootView, id);
      if (idCardFrontClose == null) {
        break missingId;
      }

      id = R.id.id_card_back_container;
      FrameLayout idCardBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackContainer == null) {
        break missingId;
      }

      id = R.id.id_card_back_image;
      ImageView idCardBackImage = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackImage == null) {
        break missingId;
      }

      id = R.id.id_card_back_close;
      ImageView idCardBackClose = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackClose == null) {
        break missingId;
      }

      // upload_progress_image is required like the rest; a layout variant without it fails here
      // even if every earlier view is present.
      id = R.id.upload_progress_image;
      ImageView uploadProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressImage == null) {
        break missingId;
      }

      id = R.id.audit_remark_text;
      TextView auditRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (auditRemarkText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException after
      // all twelve lookups have passed.
      return new RealNameBinding((LinearLayout) rootView, toolbar, nameEditText, idNumberEditText, idCardFrontContainer, idCardFrontImage, idCardFrontClose, idCardBackContainer, idCardBackImage, idCardBackClose, uploadProgressImage, auditRemarkText, submitButton);
    }
    // getResourceName converts the recorded id to package:type/entry form, so the message ends
    // with something like id/audit_remark_text when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
