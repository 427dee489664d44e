/*
 * Holds the views of the view_message_wall layout with plain view binding: an avatar image, a
 * detail TextView, a lockDuration TextView and the root, which is carbon's ConstraintLayout. bind
 * looks up the three children by id and then uses the root for both rootView and rootContainer, so
 * those two fields refer to the same object. inflate builds the root unattached, adds it to a
 * parent when asked, and hands it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;

import com.welvidor.rongim.R;

public final class ViewMessageWallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView lockDuration;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * rootContainer takes whatever the last argument is, and bind passes the root view itself.
   */
  public ViewMessageWallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView detail, @NonNull TextView lockDuration,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.detail = detail;
    this.lockDuration = lockDuration;
    this.rootContainer = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageWallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root rather than the
    // parent. The addView below performs any attachment.
    View root = inflater.inflate(R.layout.view_message_wall, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageWallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.avatar;
      // The lookup covers the descendants of rootView and yields null when the id is absent.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.lock_duration;
      TextView lockDuration = ViewBindings.findChildViewById(rootView, id);
      if (lockDuration == null) {
        break missingId;
      }

      // No lookup happens here, because the container is the root itself. The cast requires the
      // layout root to be carbon's ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ViewMessageWallBinding((ConstraintLayout) rootView, avatar, detail, lockDuration,
          rootContainer);
    }
    // id holds the id that failed, so the message names the first missing view. Example: if avatar
    // and detail are found but lock_duration is not, the message names lock_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
