/*
 * Binds the item_gif layout, whose root is a carbon.widget.ConstraintLayout holding one image
 * view, to typed references. bind finds that image by ID or throws, naming the ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGifBinding implements ViewBinding {
    /**
     * Typed as carbon.widget.ConstraintLayout through the import, not the androidx class used by
     * the other bindings.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemImage;

    public ItemGifBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemImage) {
        this.rootView = rootView;
        this.itemImage = itemImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGifBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the optional attach follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_gif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGifBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        missingId: {
            // The only lookup, so any failure reports this ID.
            id = R.id.qv_fview_imgview_item;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            // The root must be the carbon ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ItemGifBinding((ConstraintLayout) rootView, itemImage);
        }
        // Runs only after the single lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
