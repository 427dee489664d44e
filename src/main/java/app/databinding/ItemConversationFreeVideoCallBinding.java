/*
 * Binds the item_conversation_free_video_call layout with view binding. inflate creates the view
 * tree and hands its root to bind, which looks up the content text, the free call button and the
 * icon by id. It builds the binding only when all three are found and otherwise throws a
 * NullPointerException naming the missing id. The root must be a FrameLayout, since bind casts it
 * to one and getRoot returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.Button;

import com.welvidor.rongim.R;

public final class ItemConversationFreeVideoCallBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button freeCall;

  @NonNull
  public final ImageView icon;

  public ItemConversationFreeVideoCallBinding(@NonNull FrameLayout rootView,
      @NonNull TextView content, @NonNull Button freeCall, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.content = content;
    this.freeCall = freeCall;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationFreeVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationFreeVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for parent while keeping
    // the root detached. It is added below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_conversation_free_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationFreeVideoCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.free_call;
      Button freeCall = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (freeCall == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemConversationFreeVideoCallBinding((FrameLayout) rootView, content, freeCall,
          icon);
    }
    // id still holds the lookup that returned null. For example, if content was found but the
    // button was not, it is R.id.free_call and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
