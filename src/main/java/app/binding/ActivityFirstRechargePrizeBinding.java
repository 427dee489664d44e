/*
 * Binds activity_first_recharge_prize to typed fields with plain view binding, with no data
 * binding or dirty flag. inflate creates the tree from the layout and hands it to bind, which
 * finds each required child by id and builds the instance; a missing child stops binding with an
 * exception that names that child's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Views of activity_first_recharge_prize: toolbar, banner, description, prize list and close button.
 */
public final class ActivityFirstRechargePrizeBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final TextView descText;

    @NonNull
    public final RecyclerView prizeList;

    @NonNull
    public final TextView closeButton;

    private ActivityFirstRechargePrizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Toolbar toolbar,
            @NonNull ImageView banner,
            @NonNull TextView descText,
            @NonNull RecyclerView prizeList,
            @NonNull TextView closeButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.banner = banner;
        this.descText = descText;
        this.prizeList = prizeList;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirstRechargePrizeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's XML layout params are ignored and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirstRechargePrizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params and attaches separately below; parent
        // must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_first_recharge_prize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirstRechargePrizeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so when the block is left early it names the view that was
        // not found.
        int id;
        // Each lookup breaks out of this labelled block on the first missing view; reaching the
        // return means all five were found.
        missingId: {
        id = R.id.toolbar;
        // findChildViewById searches the views below rootView, not rootView itself.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }
        id = R.id.banner;
        ImageView banner = ViewBindings.findChildViewById(rootView, id);
        if (banner == null) {
            break missingId;
        }
        id = R.id.desc_text;
        TextView descText = ViewBindings.findChildViewById(rootView, id);
        if (descText == null) {
            break missingId;
        }
        id = R.id.prize_list;
        RecyclerView prizeList = ViewBindings.findChildViewById(rootView, id);
        if (prizeList == null) {
            break missingId;
        }
        id = R.id.close_button;
        TextView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            break missingId;
        }
            // The root must be a ConstraintLayout, or this cast fails.
            return new ActivityFirstRechargePrizeBinding((ConstraintLayout) rootView, toolbar, banner, descText, prizeList, closeButton);
        }
        // getResourceName turns the id into its full resource name, which goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
