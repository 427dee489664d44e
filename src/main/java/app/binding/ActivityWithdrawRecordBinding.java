/*
 * Wraps the activity_withdraw_record layout so callers reach its views through typed final fields.
 * Both inflate overloads inflate the layout and hand the result to bind. bind resolves the seven
 * required children by id in a fixed order and passes them, with the root, to the constructor. If
 * any child is absent, bind throws instead of returning a partial binding, so every field of a
 * returned instance is set. The root must be a ConstraintLayout, since bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ActivityWithdrawRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerWithdrawRecord;

  @NonNull
  public final TextView tvWithdrawRecordPeople;

  @NonNull
  public final TextView tvWithdrawRecordPeopleDesc;

  @NonNull
  public final TextView tvWithdrawRecordReward;

  @NonNull
  public final TextView tvWithdrawRecordRewardDesc;

  @NonNull
  public final View viewWithdrawRecordTopBg;

  @NonNull
  public final View viewWithdrawRecordTopLine;

  /**
   * Stores the given views as they are, with no check; bind is the path that guarantees they were
   * found in the layout.
   */
  public ActivityWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerWithdrawRecord,
      @NonNull TextView tvWithdrawRecordPeople, @NonNull TextView tvWithdrawRecordPeopleDesc,
      @NonNull TextView tvWithdrawRecordReward, @NonNull TextView tvWithdrawRecordRewardDesc,
      @NonNull View viewWithdrawRecordTopBg, @NonNull View viewWithdrawRecordTopLine) {
    this.rootView = rootView;
    this.recyclerWithdrawRecord = recyclerWithdrawRecord;
    this.tvWithdrawRecordPeople = tvWithdrawRecordPeople;
    this.tvWithdrawRecordPeopleDesc = tvWithdrawRecordPeopleDesc;
    this.tvWithdrawRecordReward = tvWithdrawRecordReward;
    this.tvWithdrawRecordRewardDesc = tvWithdrawRecordRewardDesc;
    this.viewWithdrawRecordTopBg = viewWithdrawRecordTopBg;
    this.viewWithdrawRecordTopLine = viewWithdrawRecordTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes get no parent to
    // resolve against; use the other overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent only supplies layout params.
    // The attaching is done by hand below, which keeps root as the inflated view rather than the
    // parent that inflate returns on attach.
    View root = inflater.inflate(R.layout.activity_withdraw_record, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, as this call is made on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.recycler_withdraw_record;
      RecyclerView recyclerWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWithdrawRecord == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record_people;
      TextView tvWithdrawRecordPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecordPeople == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record_people_desc;
      TextView tvWithdrawRecordPeopleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecordPeopleDesc == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record_reward;
      TextView tvWithdrawRecordReward = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecordReward == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record_reward_desc;
      TextView tvWithdrawRecordRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecordRewardDesc == null) {
        break missingId;
      }

      id = R.id.view_withdraw_record_top_bg;
      View viewWithdrawRecordTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdrawRecordTopBg == null) {
        break missingId;
      }

      id = R.id.view_withdraw_record_top_line;
      View viewWithdrawRecordTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdrawRecordTopLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityWithdrawRecordBinding((ConstraintLayout) rootView, recyclerWithdrawRecord,
          tvWithdrawRecordPeople, tvWithdrawRecordPeopleDesc, tvWithdrawRecordReward,
          tvWithdrawRecordRewardDesc, viewWithdrawRecordTopBg, viewWithdrawRecordTopLine);
    }
    // id still holds the lookup that failed, so the name reported is that view's. For example,
    // with the recycler found but tv_withdraw_record_people absent, the message ends with
    // id/tv_withdraw_record_people.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
