/*
 * Inflates or binds the dialog_heart_value layout and exposes its root LinearLayout, one close
 * ImageView and two TextViews as final fields. Both inflate overloads pass the inflated root to
 * bind. bind looks up each view by ID in a fixed order and builds the binding only when all three
 * are found. Otherwise it throws, naming the missing ID by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvidor.natives.ivp.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of dialog_heart_value: the close button and the two texts explaining the couple value.
 */
public final class DialogHeartValueBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView heartValueClose;

    @NonNull
    public final TextView heartValueDescription;

    @NonNull
    public final TextView heartValueRule;

    /**
     * Public, so callers can build a binding from views they already hold, without the lookups and
     * null checks that bind performs.
     */
    public DialogHeartValueBinding(@NonNull LinearLayout rootView, @NonNull ImageView heartValueClose,
            @NonNull TextView heartValueDescription, @NonNull TextView heartValueRule) {
        this.rootView = rootView;
        this.heartValueClose = heartValueClose;
        this.heartValueDescription = heartValueDescription;
        this.heartValueRule = heartValueRule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHeartValueBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes in the XML are not turned into layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHeartValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent only so the root gets layout params generated from it. Attaching is
        // done separately so that the returned view is the layout root, which is what bind
        // searches.
        View root = inflater.inflate(R.layout.dialog_heart_value, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHeartValueBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // A missing view breaks out of this block with id still holding that view's ID. Reaching
        // the end of the block means every lookup succeeded.
        missingId: {
            id = R.id.heart_value_close;
            ImageView heartValueClose = ViewBindings.findChildViewById(rootView, id);
            if (heartValueClose == null) {
                break missingId;
            }

            id = R.id.heart_value_description;
            TextView heartValueDescription = ViewBindings.findChildViewById(rootView, id);
            if (heartValueDescription == null) {
                break missingId;
            }

            id = R.id.heart_value_rule;
            TextView heartValueRule = ViewBindings.findChildViewById(rootView, id);
            if (heartValueRule == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new DialogHeartValueBinding((LinearLayout) rootView, heartValueClose,
                    heartValueDescription, heartValueRule);
        }
        // getResourceName gives the full package:type/entry form, so a missing heart_value_rule is
        // reported under its id/heart_value_rule name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
