/*
 * Gives view-binding access to the item_group_greet_history list item. Its root is a carbon
 * ConstraintLayout holding a time text, a carbon text view for the content, and a nested
 * RecyclerView. inflate inflates the layout detached, adds it to the parent if asked, and hands
 * the root to bind. bind finds the three children in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ConstraintLayout;

import com.welvidor.rongim.R;

public final class ItemGroupGreetHistoryBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This root is carbon.widget.ConstraintLayout (see the import), not the androidx class. bind's
   * cast therefore needs that exact type at the layout root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView greetedTime;

  /**
   * A carbon TextView, while greetedTime is the platform TextView.
   */
  @NonNull
  public final carbon.widget.TextView greetingContent;

  /**
   * A nested list inside each item. It needs its own adapter and layout manager, set by whoever
   * binds this item.
   */
  @NonNull
  public final RecyclerView targetList;

  public ItemGroupGreetHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView greetedTime, @NonNull carbon.widget.TextView greetingContent,
      @NonNull RecyclerView targetList) {
    this.rootView = rootView;
    this.greetedTime = greetedTime;
    this.greetingContent = greetingContent;
    this.targetList = targetList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupGreetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupGreetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind gets the item root rather than the parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_group_greet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupGreetHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.greeted_time;
      TextView greetedTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (greetedTime == null) {
        break missingId;
      }

      id = R.id.greeting_content;
      carbon.widget.TextView greetingContent = (carbon.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (greetingContent == null) {
        break missingId;
      }

      id = R.id.target_list;
      RecyclerView targetList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (targetList == null) {
        break missingId;
      }

      // Throws ClassCastException if the item root is not a carbon ConstraintLayout.
      return new ItemGroupGreetHistoryBinding((ConstraintLayout) rootView, greetedTime,
          greetingContent, targetList);
    }
    // For example, a missing target_list gives a message ending with the full resource name of
    // R.id.target_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
