/*
 * View-binding holder for member_pay_choose that resolves five named children under a
 * ConstraintLayout root and exposes them as final fields. inflate inflates the layout without
 * attaching, optionally adds it to the parent, then hands the root to bind. bind looks each id up
 * in a fixed order and either builds the holder or throws a NullPointerException naming the first
 * id it could not find. getRoot returns the same root view that bind received.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.member.buy.MemberPriceCard;

/**
 * Holds the views of member_pay_choose: the VIP and SVIP price cards, the indicator under each
 * and the bubble text above the SVIP card. bind throws if any of them is missing.
 */
public final class MemberPayChooseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bubbleText;

    @NonNull
    public final MemberPriceCard svipCard;

    @NonNull
    public final ImageView svipCardIndicator;

    @NonNull
    public final MemberPriceCard vipCard;

    @NonNull
    public final ImageView vipCardIndicator;

    /**
     * The constructor is public, so a holder can also be built from views the caller already has,
     * skipping the lookup in bind.
     */
    public MemberPayChooseBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bubbleText,
            @NonNull MemberPriceCard svipCard,
            @NonNull ImageView svipCardIndicator,
            @NonNull MemberPriceCard vipCard,
            @NonNull ImageView vipCardIndicator) {
        this.rootView = rootView;
        this.bubbleText = bubbleText;
        this.svipCard = svipCard;
        this.svipCardIndicator = svipCardIndicator;
        this.vipCard = vipCard;
        this.vipCardIndicator = vipCardIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberPayChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberPayChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent's layout params apply, and keeps
        // the returned view the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.member_pay_choose, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberPayChooseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Each successful lookup falls through to the next one. A break skips the constructor and
        // lands on the error path with id still holding the failed id. For example, if bubble_text
        // exists but svip_card does not, id is R.id.svip_card when the break is taken.
        missingId: {
            id = R.id.bubble_text;
            TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
            if (bubbleText == null) {
                break missingId;
            }

            id = R.id.svip_card;
            MemberPriceCard svipCard = ViewBindings.findChildViewById(rootView, id);
            if (svipCard == null) {
                break missingId;
            }

            id = R.id.svip_card_indicator;
            ImageView svipCardIndicator = ViewBindings.findChildViewById(rootView, id);
            if (svipCardIndicator == null) {
                break missingId;
            }

            id = R.id.vip_card;
            MemberPriceCard vipCard = ViewBindings.findChildViewById(rootView, id);
            if (vipCard == null) {
                break missingId;
            }

            id = R.id.vip_card_indicator;
            ImageView vipCardIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vipCardIndicator == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other type throws
            // ClassCastException here, even when all five children are present.
            return new MemberPayChooseBinding((ConstraintLayout) rootView, bubbleText, svipCard, svipCardIndicator, vipCard, vipCardIndicator);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies
        // exactly which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
