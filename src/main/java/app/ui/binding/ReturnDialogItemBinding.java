/*
 * View binding for the item_return_dialog layout, a ConstraintLayout root with a prize image and a
 * prize text. inflate creates the layout unattached, optionally adds it to the parent, and calls
 * bind. bind looks up the image and then the text, and throws with the first missing id's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yiqizhumeng.wm.R;

public final class ReturnDialogItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemReturnPrize;

    @NonNull
    public final TextView tvItemReturnPrize;

    public ReturnDialogItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemReturnPrize, @NonNull TextView tvItemReturnPrize) {
        this.rootView = rootView;
        this.ivItemReturnPrize = ivItemReturnPrize;
        this.tvItemReturnPrize = tvItemReturnPrize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReturnDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReturnDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding below keeps one path for both cases; a true
        // attach flag requires a non-null parent.
        View root = inflater.inflate(R.layout.item_return_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReturnDialogItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // A null from either lookup exits the block before the constructor, leaving id on the view
        // that was not found.
        missingId: {
            id = R.id.iv_item_return_prize;
            ImageView ivItemReturnPrize = ViewBindings.findChildViewById(rootView, id);
            if (ivItemReturnPrize == null) {
                break missingId;
            }

            id = R.id.tv_item_return_prize;
            TextView tvItemReturnPrize = ViewBindings.findChildViewById(rootView, id);
            if (tvItemReturnPrize == null) {
                break missingId;
            }

            return new ReturnDialogItemBinding((ConstraintLayout) rootView, ivItemReturnPrize,
                    tvItemReturnPrize);
        }
        // If the image is present but the text is not, id is tv_item_return_prize here and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
