/*
 * Wraps R.layout.activity_teenager_mode, which has a LinearLayout root and six required children.
 * bind finds them one after another: toolbar into g, mode_state into h, limit_desc into d,
 * password_desc into j, switch_button into c and exit_button into b. inflate only inflates the
 * layout and hands its root to bind, so both paths go through the same checks. The constructor is
 * private, so instances come only from inflate or bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds activity_teenager_mode.
 */
public final class ActivityTeenagerModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView j;

  @NonNull
  public final Button c;

  @NonNull
  public final Button b;

  private ActivityTeenagerModeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar g, @NonNull TextView h, @NonNull TextView d, @NonNull TextView j, @NonNull Button c, @NonNull Button b) {
    this.rootView = rootView;
    this.g = g;
    this.h = h;
    this.d = d;
    this.j = j;
    this.c = c;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is added to by hand below, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teenager_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerModeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first null, which leaves id on that view. If
    // limit_desc is absent, password_desc and the later ids are never searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.mode_state;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.limit_desc;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.password_desc;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // findChildViewById is generic, so a view with this id that is not a Button fails here with
      // ClassCastException rather than returning null.
      Button c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.exit_button;
      Button b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // Casting rootView assumes that the layout's root is a LinearLayout.
      return new ActivityTeenagerModeBinding((LinearLayout) rootView, g, h, d, j, c, b);
    }
    // id still holds the lookup that failed, so the message names exactly one missing view even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
