/*
 * Holds the views of a layout with a LinearLayout root. inflate inflates
 * R.layout.activity_state_like_list and passes the root to bind, and bind can also be called on a
 * view that is already inflated. bind looks up the fragment container and then the toolbar, and
 * builds the object only when both are found; otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Views of activity_state_like_list (StateLikeListActivity): the toolbar and the container the
 * like list fragment goes into.
 */
public final class ActivityStateLikeListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout likeFragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    public ActivityStateLikeListBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout likeFragmentContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.likeFragmentContainer = likeFragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStateLikeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStateLikeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_state_like_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStateLikeListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id on the missing view. For
        // example, if the container is found but the toolbar is not, id is R.id.toolbar when
        // control leaves the block.
        missingId: {
            id = R.id.like_fragment_container;
            FrameLayout likeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (likeFragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a LinearLayout.
            return new ActivityStateLikeListBinding((LinearLayout) rootView, likeFragmentContainer,
                    toolbar);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
