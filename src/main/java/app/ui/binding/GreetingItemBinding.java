/*
 * Wraps one greeting_item tree, a ConstraintLayout row, in typed fields for its avatar, nickname,
 * auth icon and checkbox. inflate creates the row and hands it to bind, and bind verifies every
 * child before any instance is built. getRoot returns the ConstraintLayout, so the caller can add
 * it to a parent or use it as a list item view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.R;

/**
 * Holds the views of greeting_item: the avatar, nickname, auth icon and the selection checkbox.
 * bind throws if any of them is missing.
 */
public final class GreetingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView authIcon;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView nickname;

    /**
     * Public, so a caller can build an instance directly and skip bind. The checks in bind then do
     * not run, and each argument must already be non-null.
     */
    public GreetingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView authIcon,
            @NonNull ImageView avatar,
            @NonNull CheckBox checkBox,
            @NonNull TextView nickname) {
        this.rootView = rootView;
        this.authIcon = authIcon;
        this.avatar = avatar;
        this.checkBox = checkBox;
        this.nickname = nickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreetingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so root layout params from the XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreetingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false produces layout params suited to that
        // parent and still returns the row itself. attachToParent true with a null parent would
        // fail at addView.
        View root = inflater.inflate(R.layout.greeting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreetingItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // Order decides only which id gets reported. If both avatar and nickname are absent,
            // the message names avatar because its check runs first.
            id = R.id.auth_icon;
            ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
            if (authIcon == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The cast requires the row's root
            // element to be a ConstraintLayout.
            return new GreetingItemBinding((ConstraintLayout) rootView, authIcon, avatar, checkBox, nickname);
        }
        // getResourceName gives the package:type/entry form of the recorded id, so the message
        // reads like "...: <package>:id/check_box" when the checkbox is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
