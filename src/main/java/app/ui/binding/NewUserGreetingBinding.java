/*
 * Gives typed access to new_user_greeting: a LinearLayout with a close image, six GreetingItemView
 * entries held in separate fields item1 to item6, and a confirm text. inflate creates the tree,
 * optionally attaches it and passes it to bind. bind checks eight children in order before the
 * private constructor stores them, so every field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.mainpage.newusergreet.GreetingItemView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds new_user_greeting.
 */
public final class NewUserGreetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final GreetingItemView item1;

  @NonNull
  public final GreetingItemView item2;

  @NonNull
  public final GreetingItemView item3;

  @NonNull
  public final GreetingItemView item4;

  @NonNull
  public final GreetingItemView item5;

  @NonNull
  public final GreetingItemView item6;

  @NonNull
  public final TextView confirm;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private NewUserGreetingBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull GreetingItemView item1, @NonNull GreetingItemView item2, @NonNull GreetingItemView item3, @NonNull GreetingItemView item4, @NonNull GreetingItemView item5, @NonNull GreetingItemView item6, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.close = close;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the LinearLayout itself. The manual addView below
    // attaches it instead, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.new_user_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserGreetingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, item1 to item6, then confirm. A break leaves id on the first absent one,
    // so a layout lacking item4 and confirm reports item4.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Each item slot is a separate id and field, so adding a seventh entry means a new field,
      // constructor parameter and lookup step here.
      id = R.id.item1;
      GreetingItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      GreetingItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      GreetingItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      GreetingItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      GreetingItemView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      GreetingItemView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; another root type throws ClassCastException instead
      // of the missing-view error.
      return new NewUserGreetingBinding((LinearLayout) rootView, close, item1, item2, item3, item4, item5, item6, confirm);
    }
    // The message carries the resource name of the recorded id, for example ending in id/item3
    // when that GreetingItemView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
