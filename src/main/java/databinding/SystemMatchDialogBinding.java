/*
 * Turns the system_match_dialog layout into typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind, which finds the five required children and
 * wraps them, with the root, in an immutable holder. bind can also be called on its own for a tree
 * inflated elsewhere. A missing child stops binding with a NullPointerException that names that
 * child's resource, so a caller gets either every field filled or no object at all.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.R;

/**
 * Binds system_match_dialog: the peer's avatar, the WeChat gift badge, the match text, the match button and the close button.
 */
public final class SystemMatchDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to ConstraintLayout, so a layout whose
   * root has another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView wxGiftIcon;

  @NonNull
  public final TextView matchInfo;

  @NonNull
  public final Button matchButton;

  @NonNull
  public final ImageView close;

  private SystemMatchDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull ImageView wxGiftIcon, @NonNull TextView matchInfo, @NonNull Button matchButton, @NonNull ImageView close) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.wxGiftIcon = wxGiftIcon;
    this.matchInfo = matchInfo;
    this.matchButton = matchButton;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMatchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching
    // happens separately below. A true attachToParent therefore needs a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.system_match_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMatchDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.wx_gift_icon;
      ImageView wxGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxGiftIcon == null) {
        break missingId;
      }

      id = R.id.match_info;
      TextView matchInfo = ViewBindings.findChildViewById(rootView, id);
      if (matchInfo == null) {
        break missingId;
      }

      id = R.id.match_button;
      Button matchButton = ViewBindings.findChildViewById(rootView, id);
      if (matchButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new SystemMatchDialogBinding((ConstraintLayout) rootView, avatar, wxGiftIcon, matchInfo, matchButton, close);
    }
    // id still holds the lookup that failed. For example, with no match_info child, the message
    // ends in that id's full resource name, such as <package>:id/match_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
