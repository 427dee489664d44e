/*
 * Wraps an item_member_price_card tree in typed fields: a FrameLayout root around a
 * ConstraintLayout card that holds title, days, price and remaining-days texts. inflate creates
 * the tree, optionally attaches it to a parent and passes it to bind, which is the only path that
 * checks the children. getRoot returns the outer FrameLayout, not the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.R;

/**
 * Holds the views of item_member_price_card: the card and its title, days, price and remaining-days
 * texts. bind throws if any of them is missing.
 */
public final class ItemMemberPriceCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final TextView days;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView remainDays;

    @NonNull
    public final TextView title;

    /**
     * Public, so direct construction is possible; that path skips the checks bind performs, and
     * callers must supply non-null views themselves.
     */
    public ItemMemberPriceCardBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout card,
            @NonNull TextView days,
            @NonNull TextView price,
            @NonNull TextView remainDays,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.card = card;
        this.days = days;
        this.price = price;
        this.remainDays = remainDays;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberPriceCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberPriceCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used to generate the root's layout params while keeping the card's own
        // root as the return value. Attaching happens via addView only when asked, and then parent
        // must not be null.
        View root = inflater.inflate(R.layout.item_member_price_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberPriceCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // The card is looked up by id like its texts, so it must be a descendant of the
            // FrameLayout root rather than the root itself. If card and title are both missing,
            // card is reported because it is checked first.
            id = R.id.card;
            ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.days;
            TextView days = ViewBindings.findChildViewById(rootView, id);
            if (days == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.remain_days;
            TextView remainDays = ViewBindings.findChildViewById(rootView, id);
            if (remainDays == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast expects a FrameLayout. A layout rooted in anything else throws
            // ClassCastException here, after all five lookups have already succeeded.
            return new ItemMemberPriceCardBinding((FrameLayout) rootView, card, days, price, remainDays, title);
        }
        // The recorded id is turned into a resource name such as "<package>:id/remain_days", so
        // the exception says which text view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
