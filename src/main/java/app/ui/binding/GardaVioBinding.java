/*
 * View binding for the activity_private_setting layout, holding two NewSettingCheckBoxItem rows
 * and a toolbar under a ConstraintLayout root. The inflate overloads create the layout unattached,
 * add it to the parent only when asked, and route the root through bind. bind resolves each child
 * in a fixed order and throws with the resource name of the first one missing, so the binding is
 * built only when all three are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.ui.NewSettingCheckBoxItem;
import com.yiqizhumeng.wm.R;

public final class GardaVioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NewSettingCheckBoxItem hideWallGift;

    @NonNull
    public final NewSettingCheckBoxItem hideWallRecharge;

    @NonNull
    public final Toolbar toolbar;

    public GardaVioBinding(@NonNull ConstraintLayout rootView,
            @NonNull NewSettingCheckBoxItem hideWallGift,
            @NonNull NewSettingCheckBoxItem hideWallRecharge, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.hideWallGift = hideWallGift;
        this.hideWallRecharge = hideWallRecharge;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GardaVioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GardaVioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout parameters here. Attaching happens below,
        // and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_private_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GardaVioBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.hide_wall_gift;
            NewSettingCheckBoxItem hideWallGift = ViewBindings.findChildViewById(rootView, id);
            if (hideWallGift == null) {
                break missingId;
            }

            id = R.id.hide_wall_recharge;
            NewSettingCheckBoxItem hideWallRecharge = ViewBindings.findChildViewById(rootView, id);
            if (hideWallRecharge == null) {
                break missingId;
            }

            // The toolbar id comes from another module's R class rather than the app's, so this
            // lookup relies on that id matching the toolbar in this layout.
            id = com.faceunity.nama.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new GardaVioBinding((ConstraintLayout) rootView, hideWallGift,
                    hideWallRecharge, toolbar);
        }
        // If both rows are present but the toolbar is not, id still holds the toolbar id, so the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
