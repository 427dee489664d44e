/*
 * Typed holder for item_user_disturb: a LinearLayout root with a single check box. The inflate
 * overloads inflate without attaching, add the root to parent only when asked, and hand it to
 * bind. bind looks the check box up by id and either constructs the holder or throws with that
 * id's resource name.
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
 * Binds item_user_disturb (the mine tab's stranger-message switch).
 */
public final class ItemUserDisturbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbUserDisturb;

  /**
   * Private, so a holder is built only after bind has found the check box.
   */
  private ItemUserDisturbBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbUserDisturb) {
    this.rootView = rootView;
    this.cbUserDisturb = cbUserDisturb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDisturbBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding R.id.cb_user_disturb, and that value is
    // used for the message.
    missingId: {
      id = R.id.cb_user_disturb;
      CheckBox cbUserDisturb = ViewBindings.findChildViewById(rootView, id);
      if (cbUserDisturb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemUserDisturbBinding((LinearLayout) rootView, cbUserDisturb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
