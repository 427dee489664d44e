/*
 * Wraps R.layout.activity_conversation, whose root FrameLayout is itself the conversation
 * container, so the binding holds one view under two fields. inflate inflates the layout,
 * optionally adds it to the parent, and passes it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvidor.rongim.R;

/**
 * View binding for activity_conversation: the root is the fragment container.
 */
public final class ConversationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout conversationContainer;

  public ConversationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout conversationContainer) {
    this.rootView = rootView;
    this.conversationContainer = conversationContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationBinding bind(@NonNull View rootView) {
    // No id lookup is made, so bind never throws for a missing view; it throws ClassCastException
    // only if rootView is not a FrameLayout.
    FrameLayout conversationContainer = (FrameLayout) rootView;
    // Both constructor arguments are the same object, so rootView and conversationContainer always
    // refer to one view.
    return new ConversationBinding(conversationContainer, conversationContainer);
  }
}
