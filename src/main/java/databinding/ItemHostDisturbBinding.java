/*
 * Typed holder for item_host_disturb: a LinearLayout root with three check boxes. inflate inflates
 * the layout unattached, optionally adds it to parent, and passes the root to bind. bind finds the
 * boxes by id in the order first, second, third. It builds the holder only when all three exist,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.R;

/**
 * Binds item_host_disturb (the host's call limit, audio and video switches).
 */
public final class ItemHostDisturbBinding implements ViewBinding {
  /**
   * Private and read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHostFirst;

  @NonNull
  public final CheckBox cbHostSecond;

  @NonNull
  public final CheckBox cbHostThird;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ItemHostDisturbBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbHostFirst, @NonNull CheckBox cbHostSecond, @NonNull CheckBox cbHostThird) {
    this.rootView = rootView;
    this.cbHostFirst = cbHostFirst;
    this.cbHostSecond = cbHostSecond;
    this.cbHostThird = cbHostThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself while still taking layout params from
    // parent.
    View root = inflater.inflate(R.layout.item_host_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostDisturbBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found. For example, with cb_host_second absent the message reports cb_host_second, and
    // cb_host_third is never searched.
    missingId: {
      id = R.id.cb_host_first;
      CheckBox cbHostFirst = ViewBindings.findChildViewById(rootView, id);
      if (cbHostFirst == null) {
        break missingId;
      }

      id = R.id.cb_host_second;
      CheckBox cbHostSecond = ViewBindings.findChildViewById(rootView, id);
      if (cbHostSecond == null) {
        break missingId;
      }

      id = R.id.cb_host_third;
      CheckBox cbHostThird = ViewBindings.findChildViewById(rootView, id);
      if (cbHostThird == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemHostDisturbBinding((LinearLayout) rootView, cbHostFirst, cbHostSecond, cbHostThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
