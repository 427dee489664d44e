/*
 * Typed holder for item_setting_location: a LinearLayout root with one check box. The inflate
 * overloads inflate unattached, add the root to parent on request, and pass it to bind. bind does
 * a single id lookup and either builds the holder or throws a NullPointerException that carries
 * the id's resource name.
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
 * Binds item_setting_location (the mine tab's hide-location switch).
 */
public final class ItemSettingLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHideLocation;

  /**
   * Private; instances come only from bind.
   */
  private ItemSettingLocationBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbHideLocation) {
    this.rootView = rootView;
    this.cbHideLocation = cbHideLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always yields the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_setting_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the one failed lookup skip the constructor and reach the throw with
    // id still set.
    missingId: {
      id = R.id.cb_hide_location;
      CheckBox cbHideLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbHideLocation == null) {
        break missingId;
      }

      return new ItemSettingLocationBinding((LinearLayout) rootView, cbHideLocation);
    }
    // getResourceName gives the readable name of cb_hide_location for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
