/*
 * Wraps activity_image_display in a ViewBinding. inflate builds the view tree, and bind resolves
 * close_view and photo_view beneath a ConstraintLayout root. close_view is looked up first, so
 * when both views are absent the exception names close_view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.R;

/**
 * Holds the views of activity_image_display: the full-width photo and the close button over it.
 * bind throws if either is missing.
 */
public final class ActivityImageDisplayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final ImageView photoView;

    public ActivityImageDisplayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeView, @NonNull ImageView photoView) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because inflate with true would return parent
        // instead of the new root. parent is still used to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_image_display, parent, false);
        // When attachToParent is true, parent must be non-null, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageDisplayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.close_view;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.photo_view;
            ImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The cast requires a ConstraintLayout root
            // and throws ClassCastException otherwise.
            return new ActivityImageDisplayBinding((ConstraintLayout) rootView, closeView, photoView);
        }
        // id still holds the id that failed, and getResourceName turns it into its full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
