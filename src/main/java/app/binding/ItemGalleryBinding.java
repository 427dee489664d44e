/*
 * Binds the gallery item layout, a cover image, a duration label and a play icon, to typed
 * references. inflate builds the tree from R.layout.item_gallery and passes it to bind. bind
 * resolves the three views in order or throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.natives.ivp.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGalleryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as carbon.widget.ImageView through the import, so the cover view must be that class.
     */
    @NonNull
    public final ImageView itemGalleryCover;

    @NonNull
    public final StrokeTextView itemGalleryDuration;

    /**
     * Written fully qualified, because the imported ImageView name already refers to the carbon
     * class; the play icon is a plain android ImageView.
     */
    @NonNull
    public final android.widget.ImageView itemGalleryPlay;

    public ItemGalleryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView itemGalleryCover, @NonNull StrokeTextView itemGalleryDuration,
            @NonNull android.widget.ImageView itemGalleryPlay) {
        this.rootView = rootView;
        this.itemGalleryCover = itemGalleryCover;
        this.itemGalleryDuration = itemGalleryDuration;
        this.itemGalleryPlay = itemGalleryPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; adding to the parent is the
        // separate step below.
        View root = inflater.inflate(R.layout.item_gallery, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // The first null lookup breaks out with id holding its ID, skipping the return.
        missingId: {
            id = R.id.item_gallery_cover;
            ImageView itemGalleryCover = ViewBindings.findChildViewById(rootView, id);
            if (itemGalleryCover == null) {
                break missingId;
            }

            id = R.id.item_gallery_duration;
            StrokeTextView itemGalleryDuration = ViewBindings.findChildViewById(rootView, id);
            if (itemGalleryDuration == null) {
                break missingId;
            }

            // The ID name differs from the field name; bind uses R.id.item_galley_play as written,
            // and a layout has to use this exact ID.
            id = R.id.item_galley_play;
            android.widget.ImageView itemGalleryPlay = ViewBindings.findChildViewById(rootView, id);
            if (itemGalleryPlay == null) {
                break missingId;
            }

            // The cast requires the item's root to be an androidx ConstraintLayout.
            return new ItemGalleryBinding((ConstraintLayout) rootView, itemGalleryCover, itemGalleryDuration, itemGalleryPlay);
        }
        // Reached only after a failed lookup; the ID is turned into a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
