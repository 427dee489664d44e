/*
 * View binding for share_dialog. inflate builds the tree from the layout and hands its root to
 * bind. bind finds the poster, the two share buttons, save and close under the root and returns a
 * binding holding them in final fields, or throws if any is absent. getRoot returns the
 * ConstraintLayout root.
 */
package databinding;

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
import com.welvidor.natives.ivp.R;

/**
 * Binds share_dialog: the poster image and the share-to-chat, share-to-moments, save and close buttons.
 */
public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView shareSession;

  @NonNull
  public final TextView shareTimeline;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView close;

  private ShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView poster, @NonNull TextView shareSession, @NonNull TextView shareTimeline, @NonNull TextView save, @NonNull ImageView close) {
    this.rootView = rootView;
    this.poster = poster;
    this.shareSession = shareSession;
    this.shareTimeline = shareTimeline;
    this.save = save;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent supplies only layout params here. The view is added explicitly below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.poster;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root view itself.
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.share_session;
      TextView shareSession = ViewBindings.findChildViewById(rootView, id);
      if (shareSession == null) {
        break missingId;
      }

      id = R.id.share_timeline;
      TextView shareTimeline = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeline == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast needs share_dialog's root to be
      // a ConstraintLayout.
      return new ShareDialogBinding((ConstraintLayout) rootView, poster, shareSession, shareTimeline, save, close);
    }
    // id still holds the lookup that failed, for example R.id.save when poster and both share
    // views exist but save does not. Its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
