/*
 * View binding for sign_in_dialog, whose root is a LinearLayout holding five required child views.
 * bind looks each one up by id in a fixed order and stops at the first that is absent, throwing a
 * NullPointerException that names that id's resource; inflate always inflates without attaching
 * and then adds the root to the parent itself when asked.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds sign_in_dialog.
 */
public final class SignInDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView j;

  @NonNull
  public final Button i;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView h;

  @NonNull
  public final Button e;

  private SignInDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView j, @NonNull Button i, @NonNull TextView d, @NonNull TextView h, @NonNull Button e) {
    this.rootView = rootView;
    this.j = j;
    this.i = i;
    this.d = d;
    this.h = h;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the inflater returns the layout's own root, which bind
    // casts to LinearLayout; attaching is done below.
    View root = inflater.inflate(R.layout.sign_in_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break the id names the missing view; a
    // layout lacking member_hint, say, fails after three finds with that name in the message.
    missingId: {
      id = R.id.sign_in_list;
      RecyclerView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.free_call_text;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.member_hint;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.receive_button;
      Button e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new SignInDialogBinding((LinearLayout) rootView, j, i, d, h, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
