/*
 * Binds the roller prize dialog layout to typed references. bind finds four plain views, plus one
 * included sub-layout that it wraps in its own ItemRollerPrizeBinding. The result gives callers a
 * single object that reaches both the dialog's views and the nested item's views. Lookups run in
 * order and stop at the first missing ID, which bind reports in a NullPointerException.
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

public final class DialogRollerPrizeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    /**
     * A carbon.widget.ImageView, unlike close and prizeTitle. A plain android ImageView under
     * content_bg would fail the cast in bind.
     */
    @NonNull
    public final carbon.widget.ImageView contentBg;

    @NonNull
    public final TextView prizeHint;

    /**
     * A nested binding rather than a raw view; the included layout's own children are reached
     * through it.
     */
    @NonNull
    public final ItemRollerPrizeBinding prizeLayout;

    @NonNull
    public final ImageView prizeTitle;

    public DialogRollerPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull carbon.widget.ImageView contentBg, @NonNull TextView prizeHint,
            @NonNull ItemRollerPrizeBinding prizeLayout, @NonNull ImageView prizeTitle) {
        this.rootView = rootView;
        this.close = close;
        this.contentBg = contentBg;
        this.prizeHint = prizeHint;
        this.prizeLayout = prizeLayout;
        this.prizeTitle = prizeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRollerPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRollerPrizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached below only if asked, so the parent merely supplies layout
        // params unless attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_roller_prize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRollerPrizeBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // The labelled block lets every failed lookup share one throw, with id recording which
        // lookup failed.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content_bg;
            carbon.widget.ImageView contentBg = ViewBindings.findChildViewById(rootView, id);
            if (contentBg == null) {
                break missingId;
            }

            id = R.id.prize_hint;
            TextView prizeHint = ViewBindings.findChildViewById(rootView, id);
            if (prizeHint == null) {
                break missingId;
            }

            id = R.id.prize_layout;
            // Found as a plain View, because it only serves as the root handed to the nested
            // binding.
            View prizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (prizeLayout == null) {
                break missingId;
            }
            // Only the nested binding is kept; the raw prize_layout View is not stored in a field.
            ItemRollerPrizeBinding binding_prizeLayout = ItemRollerPrizeBinding.bind(prizeLayout);

            id = R.id.prize_title;
            ImageView prizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (prizeTitle == null) {
                break missingId;
            }

            // The cast requires the dialog's root to be a ConstraintLayout.
            return new DialogRollerPrizeBinding((ConstraintLayout) rootView, close, contentBg,
                    prizeHint, binding_prizeLayout, prizeTitle);
        }
        // Runs only after a break; the saved ID becomes a resource name, so the message says which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
