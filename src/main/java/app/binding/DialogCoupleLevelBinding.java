/*
 * Binds dialog_couple_level to typed fields: inflate builds the tree from the layout and hands it
 * to bind, which finds the level list, the rule text and the value text under the root. Any
 * missing child ends binding with an exception; the root field and the constructor are public, so
 * an instance can also be made from views the caller already has.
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

/**
 * Views of dialog_couple_level: the couple value against the next target, the rule link and the list of levels.
 */
public final class DialogCoupleLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView coupleLevelList;

  @NonNull
  public final TextView coupleRule;

  @NonNull
  public final TextView coupleValue;

  /**
   * Stores the views as passed, with no lookup or check.
   */
  public DialogCoupleLevelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView coupleLevelList, @NonNull TextView coupleRule, @NonNull TextView coupleValue) {
    this.rootView = rootView;
    this.coupleLevelList = coupleLevelList;
    this.coupleRule = coupleRule;
    this.coupleValue = coupleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoupleLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoupleLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attach step follows and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_couple_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoupleLevelBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id name.
    int id;
    missingId: {
      id = R.id.couple_level_list;
      // findChildViewById searches the views under rootView, not rootView itself.
      RecyclerView coupleLevelList = ViewBindings.findChildViewById(rootView, id);
      if (coupleLevelList == null) {
        break missingId;
      }

      id = R.id.couple_rule;
      TextView coupleRule = ViewBindings.findChildViewById(rootView, id);
      if (coupleRule == null) {
        break missingId;
      }

      id = R.id.couple_value;
      TextView coupleValue = ViewBindings.findChildViewById(rootView, id);
      if (coupleValue == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new DialogCoupleLevelBinding((ConstraintLayout) rootView, coupleLevelList, coupleRule, coupleValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
