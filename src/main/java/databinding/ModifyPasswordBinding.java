/*
 * Turns an inflated activity_modify_password tree into a holder of its three password fields,
 * their tips and the OK button. inflate always inflates unattached so that bind receives the
 * layout root, optionally adds that root to parent, and then calls bind. bind searches for the
 * seven views in a fixed order: old, new, then confirm, each edit before its tip, with the button
 * last.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.R;

/**
 * Holds the views of activity_modify_password (IvpModifyPasswordActivity): the old, new and
 * confirm password fields, the tip under each, and the OK button. bind throws if one is missing.
 */
public final class ModifyPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText oldPasswordEdit;

    @NonNull
    public final TextView oldPasswordTip;

    @NonNull
    public final EditText newPasswordEdit;

    @NonNull
    public final TextView newPasswordTip;

    @NonNull
    public final EditText confirmPasswordEdit;

    @NonNull
    public final TextView confirmPasswordTip;

    @NonNull
    public final Button btnOk;

    public ModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText oldPasswordEdit,
            @NonNull TextView oldPasswordTip, @NonNull EditText newPasswordEdit,
            @NonNull TextView newPasswordTip, @NonNull EditText confirmPasswordEdit,
            @NonNull TextView confirmPasswordTip, @NonNull Button btnOk) {
        this.rootView = rootView;
        this.oldPasswordEdit = oldPasswordEdit;
        this.oldPasswordTip = oldPasswordTip;
        this.newPasswordEdit = newPasswordEdit;
        this.newPasswordTip = newPasswordTip;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.confirmPasswordTip = confirmPasswordTip;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root itself while parent, if given, still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModifyPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Example: if new_password_tip is missing, the old edit, the old tip and the new edit are
        // found first. id is R.id.new_password_tip at the break, the confirm views and the button
        // are never searched, and the message names new_password_tip.
        missingId: {
            id = R.id.old_password_edit;
            EditText oldPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordEdit == null) {
                break missingId;
            }
            id = R.id.old_password_tip;
            TextView oldPasswordTip = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordTip == null) {
                break missingId;
            }
            id = R.id.new_password_edit;
            EditText newPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEdit == null) {
                break missingId;
            }
            id = R.id.new_password_tip;
            TextView newPasswordTip = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordTip == null) {
                break missingId;
            }
            id = R.id.confirm_password_edit;
            EditText confirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordEdit == null) {
                break missingId;
            }
            id = R.id.confirm_password_tip;
            TextView confirmPasswordTip = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordTip == null) {
                break missingId;
            }
            id = R.id.btn_ok;
            // findChildViewById infers Button from the variable's type, so a view of another class
            // under btn_ok throws ClassCastException here.
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout.
            return new ModifyPasswordBinding((LinearLayout) rootView, oldPasswordEdit, oldPasswordTip,
                    newPasswordEdit, newPasswordTip, confirmPasswordEdit, confirmPasswordTip, btnOk);
        }
        // Converts id into the package:type/entry name that ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
