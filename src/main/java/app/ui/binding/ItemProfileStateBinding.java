/*
 * View binding for the item_profile_state layout, which mixes carbon and platform widgets under a
 * ConstraintLayout root: a carbon cover image, a platform play image, a text view and a carbon
 * frame for voice. inflate creates the view unattached, adds it to the parent when attachToParent
 * is set, and hands it to bind. bind fetches the four children in declaration order and constructs
 * the binding only when each one is found, otherwise throwing with the first missing id's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;
import carbon.widget.ImageView;

import com.yiqizhumeng.wm.R;

public final class ItemProfileStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The imported ImageView is carbon's, while itemStatePlay below uses the fully qualified
     * platform type, so the two image fields are not interchangeable.
     */
    @NonNull
    public final ImageView itemStateCover;

    @NonNull
    public final android.widget.ImageView itemStatePlay;

    @NonNull
    public final TextView itemStateText;

    @NonNull
    public final FrameLayout itemStateVoice;

    public ItemProfileStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView itemStateCover, @NonNull android.widget.ImageView itemStatePlay,
            @NonNull TextView itemStateText, @NonNull FrameLayout itemStateVoice) {
        this.rootView = rootView;
        this.itemStateCover = itemStateCover;
        this.itemStatePlay = itemStatePlay;
        this.itemStateText = itemStateText;
        this.itemStateVoice = itemStateVoice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false leaves attaching to the addView call; the parent only shapes the
        // layout parameters.
        View root = inflater.inflate(R.layout.item_profile_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileStateBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.item_state_cover;
            // findChildViewById returns whatever type it is assigned to, so a view of another
            // class under this id fails with a ClassCastException at this assignment.
            ImageView itemStateCover = ViewBindings.findChildViewById(rootView, id);
            if (itemStateCover == null) {
                break missingId;
            }

            id = R.id.item_state_play;
            android.widget.ImageView itemStatePlay = ViewBindings.findChildViewById(rootView, id);
            if (itemStatePlay == null) {
                break missingId;
            }

            id = R.id.item_state_text;
            TextView itemStateText = ViewBindings.findChildViewById(rootView, id);
            if (itemStateText == null) {
                break missingId;
            }

            id = R.id.item_state_voice;
            // For example, a layout missing item_state_voice gets past the first three lookups,
            // then breaks with id set to item_state_voice, and the exception names that id.
            FrameLayout itemStateVoice = ViewBindings.findChildViewById(rootView, id);
            if (itemStateVoice == null) {
                break missingId;
            }

            return new ItemProfileStateBinding((ConstraintLayout) rootView, itemStateCover,
                    itemStatePlay, itemStateText, itemStateVoice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
