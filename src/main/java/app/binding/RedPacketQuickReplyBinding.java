/*
 * Keeps typed references to the views of the red_packet_quick_reply layout, taken from the rongim
 * module's resources. These are the root ConstraintLayout, a close image, an inner
 * ConstraintLayout, a LinearLayout reply area and an avatar image. The inflate overloads build the
 * tree and call bind, which finds the four children by id in a fixed order and throws on the first
 * one missing. The public constructor, unlike bind, takes the views as given and checks nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.rongim.R;

/**
 * Binds red_packet_quick_reply: the red packet quick-reply bar with its close icon, the sender's
 * avatar and the reply area.
 */
public final class RedPacketQuickReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout replyArea;

  @NonNull
  public final ImageView senderAvatar;

  public RedPacketQuickReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ConstraintLayout container,
      @NonNull LinearLayout replyArea, @NonNull ImageView senderAvatar) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.container = container;
    this.replyArea = replyArea;
    this.senderAvatar = senderAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects; the parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.red_packet_quick_reply, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketQuickReplyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.container;
      // findChildViewById searches the root's descendants, not the root itself, so the view with
      // id container must sit inside the root.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.reply_area;
      LinearLayout replyArea = ViewBindings.findChildViewById(rootView, id);
      if (replyArea == null) {
        break missingId;
      }

      id = R.id.sender_avatar;
      ImageView senderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (senderAvatar == null) {
        break missingId;
      }

      return new RedPacketQuickReplyBinding((ConstraintLayout) rootView, closeIcon, container,
          replyArea, senderAvatar);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
