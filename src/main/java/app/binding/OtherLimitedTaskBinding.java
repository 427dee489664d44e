/*
 * Gives typed access to the views of the dialog_other_limited_task layout: the root
 * ConstraintLayout, title and countdown texts, a RecyclerView, an action text and a close image.
 * inflate builds the view tree and hands it to bind. bind checks the five ids in a fixed order,
 * stops at the first one absent and throws with its resource name; otherwise it calls the private
 * constructor. The root is kept private and exposed only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Views of dialog_other_limited_task: task title, countdown, award list, action button and close button.
 */
public final class OtherLimitedTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ImageView closeButton;

    private OtherLimitedTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView countdownText,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView actionButton,
            @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.countdownText = countdownText;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherLimitedTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the caller adds the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherLimitedTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's own root, which bind
        // needs, while a non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.dialog_other_limited_task, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherLimitedTaskBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each break jumps past the return to the error path, with id still holding
        // the id that was looked up last.
        missingId: {
        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }
        id = R.id.countdown_text;
        TextView countdownText = ViewBindings.findChildViewById(rootView, id);
        if (countdownText == null) {
            break missingId;
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            break missingId;
        }
        id = R.id.action_button;
        TextView actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            break missingId;
        }
        id = R.id.close_button;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            break missingId;
        }
            // Reached only when all five lookups succeeded. The cast throws ClassCastException if
            // the root view is not a ConstraintLayout.
            return new OtherLimitedTaskBinding((ConstraintLayout) rootView, titleText, countdownText, recyclerView, actionButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
