/*
 * Holds the views of one looping pager item: a root ConstraintLayout, an indicator image and an
 * entry image. inflate builds the view tree, and bind looks up each required child by ID. If a
 * child is missing, bind throws a NullPointerException that names the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.rongim.R;

public final class ItemConversationLoopingPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This ImageView is the carbon widget from the import, which is why the other image field spells
   * out android.widget.ImageView.
   */
  @NonNull
  public final ImageView indicator;

  @NonNull
  public final android.widget.ImageView ivItemConversationEntry;

  public ItemConversationLoopingPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView indicator, @NonNull android.widget.ImageView ivItemConversationEntry) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivItemConversationEntry = ivItemConversationEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationLoopingPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationLoopingPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view afterwards lets parent supply layout
    // parameters while attaching stays optional. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_conversation_looping_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationLoopingPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_item_conversation_entry;
      android.widget.ImageView ivItemConversationEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivItemConversationEntry == null) {
        break missingId;
      }

      return new ItemConversationLoopingPagerBinding((ConstraintLayout) rootView, indicator,
          ivItemConversationEntry);
    }
    // id still holds the ID whose lookup broke out of the block, for example
    // R.id.iv_item_conversation_entry when only the indicator was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
