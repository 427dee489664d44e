/*
 * Binds the item_conversation_header_task layout with view binding. inflate builds the view tree
 * and passes its root to bind, which finds the take prize button, the task name and prize texts,
 * the status image and the status background by id. The binding is created only when all five are
 * present; otherwise bind throws a NullPointerException naming the first missing id. The root is
 * cast to ConstraintLayout and returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import carbon.widget.Button;

import com.welvidor.rongim.R;

public final class ItemConversationHeaderTaskBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button takePrize;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskPrize;

  @NonNull
  public final ImageView taskStatus;

  /**
   * This field is a carbon.widget.ImageView while taskStatus is a plain android.widget.ImageView,
   * and the cast in bind must match the view type in the layout.
   */
  @NonNull
  public final carbon.widget.ImageView taskStatusBg;

  public ItemConversationHeaderTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button takePrize, @NonNull TextView taskName, @NonNull TextView taskPrize,
      @NonNull ImageView taskStatus, @NonNull carbon.widget.ImageView taskStatusBg) {
    this.rootView = rootView;
    this.takePrize = takePrize;
    this.taskName = taskName;
    this.taskPrize = taskPrize;
    this.taskStatus = taskStatus;
    this.taskStatusBg = taskStatusBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationHeaderTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationHeaderTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent's layout parameters, and added only when
    // attachToParent is true; a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_conversation_header_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationHeaderTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest,
      // take_prize before task_name and so on.
      id = R.id.take_prize;
      Button takePrize = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (takePrize == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_prize;
      TextView taskPrize = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (taskPrize == null) {
        break missingId;
      }

      id = R.id.task_status;
      ImageView taskStatus = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.task_status_bg;
      carbon.widget.ImageView taskStatusBg = (carbon.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (taskStatusBg == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws a ClassCastException even when all
      // five children were found.
      return new ItemConversationHeaderTaskBinding((ConstraintLayout) rootView, takePrize, taskName,
          taskPrize, taskStatus, taskStatusBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
