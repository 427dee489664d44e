/*
 * Binds the roller prize detail dialog layout to typed references. bind looks up six child views
 * in order, throws naming the first missing ID, and otherwise builds a binding. The root is
 * exposed twice, as rootView and as rootLayout, both the same object. Unlike the prize dialog,
 * prizeTitle here is a TextView. This binding uses the same IDs, but it has its own view types and
 * searches its own tree.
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

public final class DialogRollerPrizeDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final carbon.widget.ImageView contentBg;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView prizeTitle;

    @NonNull
    public final TextView prizeValue;

    /**
     * The same object as rootView, offered under the layout's root name; changing one changes what
     * the other refers to.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The constructor trusts that rootLayout and rootView are one object. bind ensures this; other
     * callers of the constructor would have to do the same.
     */
    public DialogRollerPrizeDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView close, @NonNull carbon.widget.ImageView contentBg,
            @NonNull ImageView giftIcon, @NonNull TextView giftName,
            @NonNull TextView prizeTitle, @NonNull TextView prizeValue,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.close = close;
        this.contentBg = contentBg;
        this.giftIcon = giftIcon;
        this.giftName = giftName;
        this.prizeTitle = prizeTitle;
        this.prizeValue = prizeValue;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRollerPrizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRollerPrizeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the attach happens below when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_roller_prize_detail, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRollerPrizeDetailBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // Lookups run in declaration order, so the reported ID is the first missing one. If both
        // gift_name and prize_value are absent, the message names gift_name.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content_bg;
            // The cast target is carbon.widget.ImageView, so the view under content_bg must be
            // that class.
            carbon.widget.ImageView contentBg = ViewBindings.findChildViewById(rootView, id);
            if (contentBg == null) {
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

            id = R.id.prize_title;
            TextView prizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (prizeTitle == null) {
                break missingId;
            }

            id = R.id.prize_value;
            TextView prizeValue = ViewBindings.findChildViewById(rootView, id);
            if (prizeValue == null) {
                break missingId;
            }

            // No lookup is done for the root itself; the root view is reused as rootLayout, so
            // this cast cannot fail once the cast in the return succeeds.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new DialogRollerPrizeDetailBinding((ConstraintLayout) rootView, close, contentBg,
                    giftIcon, giftName, prizeTitle, prizeValue, rootLayout);
        }
        // Reached only through a break, with id holding the failed lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
