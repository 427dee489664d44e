/*
 * View binding for the activity_not_login layout, exposing a ConstraintLayout root and one
 * MaterialButton. inflate builds the layout without attaching it, adds it to the parent when
 * requested, and passes it to bind, which requires the button to be present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.yiqizhumeng.wm.R;

public final class NotLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton loginImmediately;

    public NotLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton loginImmediately) {
        this.rootView = rootView;
        this.loginImmediately = loginImmediately;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_not_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // With only one required child, a failed lookup always leaves id at login_immediately,
            // so that is the only name the exception can report.
            id = R.id.login_immediately;
            MaterialButton loginImmediately = ViewBindings.findChildViewById(rootView, id);
            if (loginImmediately == null) {
                break missingId;
            }

            // The root cast expects the layout's top view to be a ConstraintLayout; any other root
            // type throws a ClassCastException.
            return new NotLoginBinding((ConstraintLayout) rootView, loginImmediately);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
