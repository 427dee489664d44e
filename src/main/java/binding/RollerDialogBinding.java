/*
 * View-binding holder for roller_dialog that finds seven children under a LinearLayout root,
 * including a MarqueeView, a RollerView and a RecyclerView, and exposes them as final fields.
 * inflate inflates without attaching, adds the root to the parent only on request, and then calls
 * bind. bind checks the ids in a fixed order. It either builds the holder through the private
 * constructor or throws a NullPointerException naming the first absent id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.game.roller.RollerView;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.widget.MarqueeView;

/**
 * Binds roller_dialog.
 */
public final class RollerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView records;

  @NonNull
  public final MarqueeView marquee;

  @NonNull
  public final RollerView roller;

  @NonNull
  public final RecyclerView prizeList;

  @NonNull
  public final TextView drawCount;

  @NonNull
  public final TextView draw;

  /**
   * Only bind calls this, so all eight references are non-null when it runs.
   */
  private RollerDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView records, @NonNull MarqueeView marquee, @NonNull RollerView roller, @NonNull RecyclerView prizeList, @NonNull TextView drawCount, @NonNull TextView draw) {
    this.rootView = rootView;
    this.close = close;
    this.records = records;
    this.marquee = marquee;
    this.roller = roller;
    this.prizeList = prizeList;
    this.drawCount = drawCount;
    this.draw = draw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value the inflated root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.roller_dialog, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left on that view. So with close present and marquee
    // absent, the message names the marquee id, not later ones such as roller.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.records;
      TextView records = ViewBindings.findChildViewById(rootView, id);
      if (records == null) {
        break missingId;
      }

      id = R.id.marquee;
      MarqueeView marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.roller;
      RollerView roller = ViewBindings.findChildViewById(rootView, id);
      if (roller == null) {
        break missingId;
      }

      id = R.id.prize_list;
      RecyclerView prizeList = ViewBindings.findChildViewById(rootView, id);
      if (prizeList == null) {
        break missingId;
      }

      id = R.id.draw_count;
      TextView drawCount = ViewBindings.findChildViewById(rootView, id);
      if (drawCount == null) {
        break missingId;
      }

      id = R.id.draw;
      TextView draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new RollerDialogBinding((LinearLayout) rootView, close, records, marquee, roller, prizeList, drawCount, draw);
    }
    // getResourceName returns package:type/entry, and it throws Resources.NotFoundException if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
