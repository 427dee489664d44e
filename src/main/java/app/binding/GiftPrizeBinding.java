/*
 * Inflates or binds the gift_prize layout and keeps its ConstraintLayout root, two ImageViews and
 * two TextViews. inflate builds the tree and hands the root to bind. bind fetches the four views
 * by ID in order, close_button first and gift_price last. It builds the binding only when all four
 * are found; the first absent one ends the search with a NullPointerException naming that ID.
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

/**
 * Views of gift_prize: the close button and the gift's icon, name and price.
 */
public final class GiftPrizeBinding implements ViewBinding {
    /**
     * Private; exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftPrice;

    /**
     * Private, so only bind creates bindings, after checking every view.
     */
    private GiftPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
            @NonNull ImageView giftIcon, @NonNull TextView giftName, @NonNull TextView giftPrice) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.giftIcon = giftIcon;
        this.giftName = giftName;
        this.giftPrice = giftPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied, and the root
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftPrizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root; the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.gift_prize, parent, false);
        if (attachToParent) {
            // With a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftPrizeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it on the ID that came back null.
        // For example, it holds R.id.gift_name if the name view is missing.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.gift_icon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.gift_name;
            TextView giftName = ViewBindings.findChildViewById(rootView, id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.gift_price;
            TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
            if (giftPrice == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new GiftPrizeBinding((ConstraintLayout) rootView, closeButton, giftIcon,
                    giftName, giftPrice);
        }
        // getResourceName yields the package:id/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
