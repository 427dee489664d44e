/*
 * Binds cp_level_dialog to typed fields: inflate builds the tree from the layout and bind looks up
 * the close icon and three text views by id, failing with an exception if any is absent. Unlike
 * several other bindings, the root field and the constructor are public, so callers can also build
 * an instance from views they already hold.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Views of cp_level_dialog: the reached CP level, its name, the message and the close button.
 */
public final class CpLevelDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelName;

  /**
   * Stores the views as given; no lookup or check happens on this path.
   */
  public CpLevelDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView tvContent, @NonNull TextView tvLevel, @NonNull TextView tvLevelName) {
    this.rootView = rootView;
    this.close = close;
    this.tvContent = tvContent;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpLevelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpLevelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.cp_level_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpLevelDialogBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id name.
    int id;
    // Each lookup leaves this labelled block on the first missing view, with id still holding that
    // view's id; falling through to the return means all four were found.
    missingId: {
      id = R.id.close;
      // Searches only below rootView, so the root itself cannot match one of these ids.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new CpLevelDialogBinding((ConstraintLayout) rootView, close, tvContent, tvLevel, tvLevelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
