/*
 * Binds one new_setting_check_box_item tree, a ConstraintLayout setting row, to typed fields for
 * its title, subtitle, check box and divider view. inflate produces the row and forwards it to
 * bind. bind resolves the four children in a fixed order and throws before construction if one is
 * absent. getRoot returns the ConstraintLayout so the row can be placed in a list or container.
 */
package app.ui.binding;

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

import com.yiqizhumeng.wm.R;

/**
 * Holds the views of new_setting_check_box_item: title, subtitle, check box and bottom line. bind
 * throws if any of them is missing.
 */
public final class NewSettingCheckBoxItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget class in the layout under bottom_line satisfies the
     * lookup.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final CheckBox settingCheckBox;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Public, so code may construct one without bind. Each argument must then already be non-null,
     * since no lookup or check runs on that path.
     */
    public NewSettingCheckBoxItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomLine, @NonNull CheckBox settingCheckBox,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.settingCheckBox = settingCheckBox;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewSettingCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means root layout params in the XML are not resolved against a
        // container until the row is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewSettingCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the returned view is the row with
        // parent-appropriate layout params. The addView below then needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.new_setting_check_box_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewSettingCheckBoxItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // The check order is bottom_line, setting_check_box, subtitle, title. The exception
            // names the first one absent in that order, e.g. subtitle when both subtitle and title
            // are missing.
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.setting_check_box;
            CheckBox settingCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (settingCheckBox == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Every argument here is non-null. The cast requires the row's root element to be a
            // ConstraintLayout.
            return new NewSettingCheckBoxItemBinding((ConstraintLayout) rootView, bottomLine,
                    settingCheckBox, subtitle, title);
        }
        // getResourceName maps the numeric id back to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
