/*
 * Binds the layout_conversation_user_card layout with view binding. inflate builds the view tree
 * and passes its root to bind, which looks up eight child views by id: the content root, the age,
 * edit and location texts, the location icon, the photo list with its empty-state text, and the
 * switcher image. It builds the binding only if all eight are found, and the root must be a
 * FrameLayout. Two TextView types are used: the age, edit and location fields are
 * carbon.widget.TextView, while userCardPhotoListEmpty is android.widget.TextView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.TextView;

import com.welvidor.rongim.R;

public final class LayoutConversationUserCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView userCardAge;

  @NonNull
  public final TextView userCardEdit;

  @NonNull
  public final TextView userCardLocation;

  @NonNull
  public final ImageView userCardLocationIc;

  @NonNull
  public final RecyclerView userCardPhotoList;

  /**
   * Spelled out as the platform TextView because the plain TextView import in this file refers to
   * carbon.widget.TextView.
   */
  @NonNull
  public final android.widget.TextView userCardPhotoListEmpty;

  @NonNull
  public final ImageView userCardSwitcher;

  public LayoutConversationUserCardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull TextView userCardAge,
      @NonNull TextView userCardEdit, @NonNull TextView userCardLocation,
      @NonNull ImageView userCardLocationIc, @NonNull RecyclerView userCardPhotoList,
      @NonNull android.widget.TextView userCardPhotoListEmpty, @NonNull ImageView userCardSwitcher) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.userCardAge = userCardAge;
    this.userCardEdit = userCardEdit;
    this.userCardLocation = userCardLocation;
    this.userCardLocationIc = userCardLocationIc;
    this.userCardPhotoList = userCardPhotoList;
    this.userCardPhotoListEmpty = userCardPhotoListEmpty;
    this.userCardSwitcher = userCardSwitcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but left detached. addView runs only when
    // attachToParent is true, so a null parent then throws.
    View root = inflater.inflate(R.layout.layout_conversation_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationUserCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById searches below the root, so content_root must be a separate view under
      // the FrameLayout, not the root itself.
      id = R.id.content_root;
      ConstraintLayout contentRoot = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.user_card_age;
      TextView userCardAge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userCardAge == null) {
        break missingId;
      }

      id = R.id.user_card_edit;
      TextView userCardEdit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userCardEdit == null) {
        break missingId;
      }

      id = R.id.user_card_location;
      TextView userCardLocation = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userCardLocation == null) {
        break missingId;
      }

      id = R.id.user_card_location_ic;
      ImageView userCardLocationIc = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userCardLocationIc == null) {
        break missingId;
      }

      id = R.id.user_card_photo_list;
      RecyclerView userCardPhotoList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userCardPhotoList == null) {
        break missingId;
      }

      id = R.id.user_card_photo_list_empty;
      android.widget.TextView userCardPhotoListEmpty = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userCardPhotoListEmpty == null) {
        break missingId;
      }

      id = R.id.user_card_switcher;
      ImageView userCardSwitcher = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userCardSwitcher == null) {
        break missingId;
      }

      // The FrameLayout cast throws a ClassCastException if the layout's root is of another type,
      // even after all eight lookups succeed.
      return new LayoutConversationUserCardBinding((FrameLayout) rootView, contentRoot, userCardAge,
          userCardEdit, userCardLocation, userCardLocationIc, userCardPhotoList,
          userCardPhotoListEmpty, userCardSwitcher);
    }
    // id is the last lookup attempted. For example, a layout that has the first four views but
    // lacks user_card_location_ic reports that id, and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
