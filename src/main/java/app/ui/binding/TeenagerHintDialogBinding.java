/*
 * View binding for the dialog_teenager_hint layout, exposing a FrameLayout root, two text views
 * and a MaterialButton. inflate creates the layout without attaching it, adds it to the parent
 * when asked, and passes it to bind. bind resolves the three children in order and throws naming
 * the first missing one. The imported R is carbon's, so app resources are written with their full
 * package.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.R;

import com.google.android.material.button.MaterialButton;

public final class TeenagerHintDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView enterTeenagerMode;

    @NonNull
    public final MaterialButton known;

    public TeenagerHintDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
            @NonNull TextView enterTeenagerMode, @NonNull MaterialButton known) {
        this.rootView = rootView;
        this.content = content;
        this.enterTeenagerMode = enterTeenagerMode;
        this.known = known;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeenagerHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeenagerHintDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is fully qualified because the unqualified R in this class refers to the
        // carbon library.
        View root = inflater.inflate(com.yiqizhumeng.wm.R.layout.dialog_teenager_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeenagerHintDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // content is looked up with an id from the carbon library's R class, not the app's,
            // unlike the two lookups that follow.
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = com.yiqizhumeng.wm.R.id.enter_teenager_mode;
            TextView enterTeenagerMode = ViewBindings.findChildViewById(rootView, id);
            if (enterTeenagerMode == null) {
                break missingId;
            }

            id = com.yiqizhumeng.wm.R.id.known;
            MaterialButton known = ViewBindings.findChildViewById(rootView, id);
            if (known == null) {
                break missingId;
            }

            // FrameLayout here is the platform widget, so a root of any other type throws a
            // ClassCastException.
            return new TeenagerHintDialogBinding((FrameLayout) rootView, content, enterTeenagerMode,
                    known);
        }
        // For example, if the known button is absent, id holds the app's known id and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
