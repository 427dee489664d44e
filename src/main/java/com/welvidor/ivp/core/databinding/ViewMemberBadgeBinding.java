/*
 * Binds view_member_badge. inflate builds the layout, and bind finds the member_type TextView
 * under the LinearLayout root. bind throws with the view's resource name when that child is
 * missing.
 */
package com.welvidor.ivp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvidor.ivp.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of view_member_badge: a LinearLayout root holding the member_type label.
 */
public final class ViewMemberBadgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Callers set the badge label directly through this field.
     */
    @NonNull
    public final TextView memberType;

    private ViewMemberBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView memberType) {
        this.rootView = rootView;
        this.memberType = memberType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMemberBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMemberBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_member_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMemberBadgeBinding bind(@NonNull View rootView) {
        int id;
        // The layout has one required child; a failed lookup breaks out with id set to member_type
        // for the error message.
        missingId: {
            id = R.id.member_type;
            TextView memberType = ViewBindings.findChildViewById(rootView, id);
            if (memberType == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ViewMemberBadgeBinding((LinearLayout) rootView, memberType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
