/*
 * Binds the item_profile_info layout to typed fields. inflate turns the layout into views and
 * passes the root to bind. bind looks up each required child by id and builds the binding, or
 * throws with the name of the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package com.welvidor.ivp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvidor.ivp.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_profile_info: the type label, the detail text and the bottom divider line.
 */
public final class ItemProfileInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View infoBottomLine;

    @NonNull
    public final TextView infoDetail;

    @NonNull
    public final TextView infoType;

    /**
     * Private, so instances only come from bind, after every child has been found.
     */
    private ItemProfileInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View infoBottomLine,
            @NonNull TextView infoDetail, @NonNull TextView infoType) {
        this.rootView = rootView;
        this.infoBottomLine = infoBottomLine;
        this.infoDetail = infoDetail;
        this.infoType = infoType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterwards, so bind gets the
        // inflated root itself. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_profile_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the shared error path with id still holding the missing
        // view's id. Checks run bottom line, then detail, then type, so only the first missing
        // view is reported.
        missingId: {
            id = R.id.info_bottom_line;
            View infoBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (infoBottomLine == null) {
                break missingId;
            }

            id = R.id.info_detail;
            TextView infoDetail = ViewBindings.findChildViewById(rootView, id);
            if (infoDetail == null) {
                break missingId;
            }

            id = R.id.info_type;
            TextView infoType = ViewBindings.findChildViewById(rootView, id);
            if (infoType == null) {
                break missingId;
            }

            return new ItemProfileInfoBinding((ConstraintLayout) rootView, infoBottomLine, infoDetail,
                    infoType);
        }
        // Converts the numeric id into its resource name in package:type/entry form, so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
