/*
 * View-binding holder for newer_7day that resolves nine children under a FrameLayout root and
 * keeps them in final fields: six TextViews, two RecyclerViews and a nested FrameLayout. The
 * constructor is private, so construction only happens through bind. inflate inflates the layout,
 * optionally attaches it, and passes the root to bind, which checks each id in declaration order.
 * The first missing id ends the lookup and is reported in a NullPointerException; otherwise the
 * holder is built with the root cast to FrameLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds newer_7day.
 */
public final class Newer7dayBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final TextView drawNum;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView dayTaskStatus;

  @NonNull
  public final TextView obtainRollerCount;

  @NonNull
  public final TextView lottery;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * Only bind calls this constructor, so every instance holds non-null views.
   */
  private Newer7dayBinding(@NonNull FrameLayout rootView, @NonNull TextView countdown, @NonNull RecyclerView dayList, @NonNull TextView drawNum, @NonNull TextView desc, @NonNull TextView dayTaskStatus, @NonNull TextView obtainRollerCount, @NonNull TextView lottery, @NonNull RecyclerView taskList, @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.dayList = dayList;
    this.drawNum = drawNum;
    this.desc = desc;
    this.dayTaskStatus = dayTaskStatus;
    this.obtainRollerCount = obtainRollerCount;
    this.lottery = lottery;
    this.taskList = taskList;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Newer7dayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached, and the caller has to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Newer7dayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below so that bind always
    // receives the inflated root itself, never the parent.
    View root = inflater.inflate(R.layout.newer_7day, parent, false);
    // If attachToParent is true and parent is null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Newer7dayBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order. A missing view breaks out with id still set to that view's
    // id, so if countdown and loading_layout are both absent, only countdown is reported.
    missingId: {
      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.day_list;
      RecyclerView dayList = ViewBindings.findChildViewById(rootView, id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.draw_num;
      TextView drawNum = ViewBindings.findChildViewById(rootView, id);
      if (drawNum == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.day_task_status;
      TextView dayTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskStatus == null) {
        break missingId;
      }

      id = R.id.obtain_roller_count;
      TextView obtainRollerCount = ViewBindings.findChildViewById(rootView, id);
      if (obtainRollerCount == null) {
        break missingId;
      }

      id = R.id.lottery;
      TextView lottery = ViewBindings.findChildViewById(rootView, id);
      if (lottery == null) {
        break missingId;
      }

      id = R.id.task_list;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even after all nine
      // children are found.
      return new Newer7dayBinding((FrameLayout) rootView, countdown, dayList, drawNum, desc, dayTaskStatus, obtainRollerCount, lottery, taskList, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
