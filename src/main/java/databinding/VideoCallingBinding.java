/*
 * Wraps the layout_video_calling tree, whose root is a LinearLayout, in typed references to its
 * avatar, hint and loading children. inflate builds the tree and calls bind. VideoCallBinding.bind
 * also calls bind directly on the view it finds with id calling_layout, so a child missing here
 * makes the outer binding fail as well, with this file's message.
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
 * Views of layout_video_calling: peer avatar, loading and hint of the connecting video call.
 */
public final class VideoCallingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the included view passed in from VideoCallBinding must
   * have that type too.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView avatar;

  @NonNull
  public final android.widget.TextView hint;

  @NonNull
  public final android.widget.ProgressBar loading;

  private VideoCallingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView avatar, @NonNull android.widget.TextView hint, @NonNull android.widget.ProgressBar loading) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.hint = hint;
    this.loading = loading;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens afterwards, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      android.widget.ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.hint;
      android.widget.TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }
      id = R.id.loading;
      android.widget.ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new VideoCallingBinding((android.widget.LinearLayout) rootView, avatar, hint, loading);
    }
    // Lookups run in the order avatar, hint, loading, and id keeps the first that failed. With
    // hint and loading both gone, the message names hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
