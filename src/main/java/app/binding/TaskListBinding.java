/*
 * Holds the views of the task_list layout, whose root is a LinearLayout, together with two
 * LinearLayouts (noviceGroup, dailyGroup) and two RecyclerViews (noviceList, dailyList). inflate
 * creates the tree and passes it to bind. bind resolves the four ids in order and returns a
 * binding only when each one is found; otherwise it throws a NullPointerException naming the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds task_list.
 */
public final class TaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noviceGroup;

  @NonNull
  public final RecyclerView noviceList;

  @NonNull
  public final LinearLayout dailyGroup;

  @NonNull
  public final RecyclerView dailyList;

  private TaskListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noviceGroup, @NonNull RecyclerView noviceList, @NonNull LinearLayout dailyGroup, @NonNull RecyclerView dailyList) {
    this.rootView = rootView;
    this.noviceGroup = noviceGroup;
    this.noviceList = noviceList;
    this.dailyGroup = dailyGroup;
    this.dailyList = dailyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the LinearLayout root rather than the parent; attaching,
    // which needs a non-null parent, happens below.
    View root = inflater.inflate(R.layout.task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the lookup that returned null, so the code after
    // it can name that view.
    missingId: {
      id = R.id.novice_group;
      LinearLayout noviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (noviceGroup == null) {
        break missingId;
      }

      id = R.id.novice_list;
      RecyclerView noviceList = ViewBindings.findChildViewById(rootView, id);
      if (noviceList == null) {
        break missingId;
      }

      id = R.id.daily_group;
      LinearLayout dailyGroup = ViewBindings.findChildViewById(rootView, id);
      if (dailyGroup == null) {
        break missingId;
      }

      id = R.id.daily_list;
      RecyclerView dailyList = ViewBindings.findChildViewById(rootView, id);
      if (dailyList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TaskListBinding((LinearLayout) rootView, noviceGroup, noviceList, dailyGroup, dailyList);
    }
    // Converts the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
