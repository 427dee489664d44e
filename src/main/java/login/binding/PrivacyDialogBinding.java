/*
 * Gives typed access to the views of the dialog_privacy layout. inflate turns the layout into
 * views and hands the root to bind, which looks up the agree, content and disagree TextViews under
 * it and keeps them, with the ConstraintLayout root, in final fields. Every lookup must succeed,
 * or bind throws before any binding is built.
 */
package login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.login.R;

/**
 * Binds the dialog_privacy layout: a ConstraintLayout root holding the privacy text and the
 * agree/disagree buttons.
 */
public final class PrivacyDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView disagree;

    public PrivacyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
            @NonNull TextView content, @NonNull TextView disagree) {
        this.rootView = rootView;
        this.agree = agree;
        this.content = content;
        this.disagree = disagree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false and adds the root afterwards, so the returned root is the
        // inflated view itself; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the resource it looked
        // for, so the error below names the first missing view.
        missingId: {
            id = R.id.agree;
            TextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.disagree;
            TextView disagree = ViewBindings.findChildViewById(rootView, id);
            if (disagree == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new PrivacyDialogBinding((ConstraintLayout) rootView, agree, content, disagree);
        }
        // The name is resolved only on failure and reads as package:type/entry instead of a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
