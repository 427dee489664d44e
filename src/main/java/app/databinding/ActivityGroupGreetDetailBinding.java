/*
 * Holds direct references to the views of the group greeting detail layout, so callers can reach
 * them without repeated lookups. inflateView inflates R.layout.activity_group_greet_detail and
 * hands the root to bindView. bindView looks up each of the ten required child views by id in a
 * fixed order and builds the binding only if every lookup succeeds. The first id that finds no
 * view is turned into its resource name and thrown as a NullPointerException, so a layout edit
 * that drops or renames one of these ids fails at bind time rather than later at use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.rongim.R;

public final class ActivityGroupGreetDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final android.widget.ImageView bottomBg;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView greetedContent;

  @NonNull
  public final TextView greetedNum;

  @NonNull
  public final TextView greetedTime;

  @NonNull
  public final TextView nicknameGreeting;

  @NonNull
  public final RecyclerView targetList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final android.widget.ImageView topBg;

  public ActivityGroupGreetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull android.widget.ImageView bottomBg, @NonNull View divider,
      @NonNull TextView greetedContent, @NonNull TextView greetedNum,
      @NonNull TextView greetedTime, @NonNull TextView nicknameGreeting,
      @NonNull RecyclerView targetList, @NonNull Toolbar toolbar,
      @NonNull android.widget.ImageView topBg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomBg = bottomBg;
    this.divider = divider;
    this.greetedContent = greetedContent;
    this.greetedNum = greetedNum;
    this.greetedTime = greetedTime;
    this.nicknameGreeting = nicknameGreeting;
    this.targetList = targetList;
    this.toolbar = toolbar;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params from a parent are not
   * applied and the caller must add the view to a container itself.
   */
  @NonNull
  public static ActivityGroupGreetDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupGreetDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // bindView needs; the parent, when given, is still used to build the root's layout params.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_group_greet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ActivityGroupGreetDetailBinding bindView(@NonNull View rootView) {
    int id;
    // Each step writes its resource id into id before searching, so when a break leaves this
    // labelled block, id names exactly the view that was not found. The order of the lookups
    // decides which id is reported when several views are missing.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      android.widget.ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.greeted_content;
      TextView greetedContent = ViewBindings.findChildViewById(rootView, id);
      if (greetedContent == null) {
        break missingId;
      }

      id = R.id.greeted_num;
      TextView greetedNum = ViewBindings.findChildViewById(rootView, id);
      if (greetedNum == null) {
        break missingId;
      }

      id = R.id.greeted_time;
      TextView greetedTime = ViewBindings.findChildViewById(rootView, id);
      if (greetedTime == null) {
        break missingId;
      }

      id = R.id.nickname_greeting;
      TextView nicknameGreeting = ViewBindings.findChildViewById(rootView, id);
      if (nicknameGreeting == null) {
        break missingId;
      }

      id = R.id.target_list;
      RecyclerView targetList = ViewBindings.findChildViewById(rootView, id);
      if (targetList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      android.widget.ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast needs the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityGroupGreetDetailBinding((ConstraintLayout) rootView, avatar, bottomBg,
          divider, greetedContent, greetedNum, greetedTime, nicknameGreeting, targetList, toolbar,
          topBg);
    }
    // Reached only through a break, with id still holding the first missing view's id; for
    // example, if greeted_num is absent, the exception message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
