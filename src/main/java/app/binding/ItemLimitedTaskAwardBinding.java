/*
 * Binds the limited-task award item layout, an icon and a count label, to typed references.
 * inflate builds the tree from R.layout.item_limited_task_award and passes it to bind. bind finds
 * both views or throws, naming the missing ID. The root is exposed both as rootView and as
 * rootLayout, and the two are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLimitedTaskAwardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView awardIcon;

    @NonNull
    public final TextView awardNum;

    /**
     * An alias of rootView, set from the same root in bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemLimitedTaskAwardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView awardIcon, @NonNull TextView awardNum,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.awardIcon = awardIcon;
        this.awardNum = awardNum;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLimitedTaskAwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLimitedTaskAwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_limited_task_award, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLimitedTaskAwardBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // award_icon is checked before award_num, so a tree missing both reports award_icon.
        missingId: {
            id = R.id.award_icon;
            ImageView awardIcon = ViewBindings.findChildViewById(rootView, id);
            if (awardIcon == null) {
                break missingId;
            }

            id = R.id.award_num;
            TextView awardNum = ViewBindings.findChildViewById(rootView, id);
            if (awardNum == null) {
                break missingId;
            }

            // The root is reused rather than looked up, because the root ID is not searched by
            // findChildViewById.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // The constructor receives the same root twice, once as rootView and once as
            // rootLayout.
            return new ItemLimitedTaskAwardBinding((ConstraintLayout) rootView, awardIcon, awardNum,
                    rootLayout);
        }
        // Reached only through a break, with id naming the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
