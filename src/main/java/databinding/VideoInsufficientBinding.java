/*
 * Wraps the layout_video_insufficient tree, whose root is a LinearLayout, in typed references to
 * its close, countdown and recharge children. inflate builds the tree and calls bind.
 * VideoCallBinding.bind calls bind on the view it finds with id insufficient_layout, so a missing
 * child here surfaces as the outer binding's failure, named with this layout's inner id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Views of layout_video_insufficient: the low-balance countdown, recharge and close of the video call.
 */
public final class VideoInsufficientBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts it to LinearLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.TextView countdown;

  @NonNull
  public final android.widget.TextView recharge;

  private VideoInsufficientBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView close, @NonNull android.widget.TextView countdown, @NonNull android.widget.TextView recharge) {
    this.rootView = rootView;
    this.close = close;
    this.countdown = countdown;
    this.recharge = recharge;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoInsufficientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoInsufficientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params without attaching; adding
    // to the parent is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_insufficient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoInsufficientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      android.widget.ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.countdown;
      android.widget.TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }
      id = R.id.recharge;
      android.widget.TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      return new VideoInsufficientBinding((android.widget.LinearLayout) rootView, close, countdown, recharge);
    }
    // id is the first failed lookup in the order close, countdown, recharge. If countdown alone is
    // missing, the message ends in id/countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
