/*
 * Gives view-binding access to the item_group_greet_target layout. Its root is also its only bound
 * view, a carbon ImageView, so rootView and itemGroupGreetImage always refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.ImageView;

import com.welvidor.rongim.R;

public final class ItemGroupGreetTargetBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView itemGroupGreetImage;

  public ItemGroupGreetTargetBinding(@NonNull ImageView rootView,
      @NonNull ImageView itemGroupGreetImage) {
    this.rootView = rootView;
    this.itemGroupGreetImage = itemGroupGreetImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupGreetTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupGreetTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_greet_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupGreetTargetBinding bind(@NonNull View rootView) {
    // bind does no child lookup, so without this check a null view would cast without error and
    // produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a carbon ImageView.
    ImageView itemGroupGreetImage = (ImageView) rootView;

    return new ItemGroupGreetTargetBinding((ImageView) rootView, itemGroupGreetImage);
  }
}
