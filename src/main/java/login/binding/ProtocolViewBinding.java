/*
 * Binds the view_protocol layout to typed fields. inflate builds the view tree, then bind looks up
 * the checkbox and the text view by id and wraps them with the root. If either view is absent,
 * bind throws instead of returning a partial binding.
 */
package login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.login.R;

public final class ProtocolViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbLoginProtocol;

    @NonNull
    public final TextView tvLoginProtocol;

    public ProtocolViewBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbLoginProtocol,
            @NonNull TextView tvLoginProtocol) {
        this.rootView = rootView;
        this.cbLoginProtocol = cbLoginProtocol;
        this.tvLoginProtocol = tvLoginProtocol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProtocolViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the layout file are not applied
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProtocolViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false and attaches by hand, so the parent still supplies
        // layout parameters while bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.view_protocol, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProtocolViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view is reported by its resource name.
        int id;
        // Each failed lookup breaks out to the shared error path with id still set to the missing
        // view's id. For example, if the checkbox is found but the text view is not, id is
        // R.id.tv_login_protocol.
        missingId: {
            id = R.id.cb_login_protocol;
            CheckBox cbLoginProtocol = ViewBindings.findChildViewById(rootView, id);
            if (cbLoginProtocol == null) {
                break missingId;
            }

            id = R.id.tv_login_protocol;
            TextView tvLoginProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginProtocol == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ProtocolViewBinding((ConstraintLayout) rootView, cbLoginProtocol, tvLoginProtocol);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
