/*
 * Holds typed references to the app-update dialog's views, looked up once by ID so callers need no
 * repeated searches. inflate builds the dialog layout and hands its root to bind. bind finds each
 * required child in a fixed order and either returns a binding with every field set or throws,
 * naming the first ID it could not find. The root itself is kept as rootView and returned by
 * getRoot.
 */
package app.update;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.welvidor.appupdate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAppUpdateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    /**
     * A different ConstraintLayout class from the root's; bind casts the content_layout view to
     * this one.
     */
    @NonNull
    public final carbon.widget.ConstraintLayout contentLayout;

    /**
     * A constraint Group, so visibility set on it applies to every view it references.
     */
    @NonNull
    public final Group downloadingGroup;

    @NonNull
    public final TextView downloadingHint;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final MaterialButton updateButton;

    @NonNull
    public final TextView updateContent;

    @NonNull
    public final TextView updateTitle;

    @NonNull
    public final TextView updateVersion;

    /**
     * Only stores the views and does no lookups, so any caller other than bind must supply every
     * view itself.
     */
    public DialogAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull carbon.widget.ConstraintLayout contentLayout, @NonNull Group downloadingGroup, @NonNull TextView downloadingHint, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull MaterialButton updateButton, @NonNull TextView updateContent, @NonNull TextView updateTitle, @NonNull TextView updateVersion) {
        this.rootView = rootView;
        this.close = closeButton;
        this.contentLayout = contentLayout;
        this.downloadingGroup = downloadingGroup;
        this.downloadingHint = downloadingHint;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.updateButton = updateButton;
        this.updateContent = updateContent;
        this.updateTitle = updateTitle;
        this.updateVersion = updateVersion;
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when one fails, the code after the nested
        // checks still knows which ID was missing.
        int id = R.id.close;
        // Each cast assumes the view under that ID has the expected type; a mismatch throws
        // ClassCastException rather than the missing-view error.
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = R.id.content_layout;
            carbon.widget.ConstraintLayout contentLayout = (carbon.widget.ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.downloading_group;
                Group downloadingGroup = (Group) ViewBindings.findChildViewById(view, id);
                if (downloadingGroup != null) {
                    id = R.id.downloading_hint;
                    TextView downloadingHint = (TextView) ViewBindings.findChildViewById(view, id);
                    if (downloadingHint != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.progress_text;
                            TextView progressText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (progressText != null) {
                                // The button's resource ID is update, while its field is named
                                // updateButton.
                                id = R.id.update;
                                MaterialButton updateButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                if (updateButton != null) {
                                    id = R.id.update_content;
                                    TextView updateContent = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (updateContent != null) {
                                        id = R.id.update_title;
                                        TextView updateTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (updateTitle != null) {
                                            id = R.id.update_version;
                                            TextView updateVersion = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (updateVersion != null) {
                                                // Reached only when all ten child lookups have
                                                // succeeded.
                                                return new DialogAppUpdateBinding((ConstraintLayout)view, closeButton, contentLayout, downloadingGroup, downloadingHint, progressBar, progressText, updateButton, updateContent, updateTitle, updateVersion);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reaching here means one lookup returned null, and id still holds that lookup's ID. For
        // example, if progress_bar is absent the message names progress_bar, and the IDs after it
        // are never checked.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; parent, when given, is still used to build the root's layout
        // params.
        View view = inflater.inflate(R.layout.dialog_app_update, parent, false);
        // The view is added by hand in this case, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
