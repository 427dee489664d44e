/*
 * Wraps the view_member_upgrade layout, giving direct fields for its price, remaining-days and
 * reward texts. inflate produces the layout root and passes it to bind. bind looks up the three
 * texts in that order and builds the binding only once all of them are found.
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
import com.welvidor.natives.ivp.R;

/**
 * Holds the views of view_member_upgrade: the reward, remaining-days and price texts. bind throws
 * if any of them is missing.
 */
public final class ViewMemberUpgradeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView remainDaysText;

    @NonNull
    public final TextView rewardText;

    /**
     * Public, so callers may build one from views they found themselves; only bind checks that
     * each view exists.
     */
    public ViewMemberUpgradeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView priceText,
            @NonNull TextView remainDaysText,
            @NonNull TextView rewardText) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.remainDaysText = remainDaysText;
        this.rewardText = rewardText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMemberUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMemberUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the layout's own root for bind. attachToParent true
        // then adds it by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.view_member_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMemberUpgradeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.remain_days_text;
            TextView remainDaysText = ViewBindings.findChildViewById(rootView, id);
            if (remainDaysText == null) {
                break missingId;
            }

            id = R.id.reward_text;
            TextView rewardText = ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ViewMemberUpgradeBinding((ConstraintLayout) rootView, priceText, remainDaysText, rewardText);
        }
        // Reached only through a break, with id set to the failed lookup. If price_text is found
        // but remain_days_text is not, the message names remain_days_text and reward_text is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
