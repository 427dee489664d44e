/*
 * View binding for the ivp_found_gift_item layout, a RelativeLayout root with an image and two
 * text views. inflate creates the view without attaching it, optionally adds it to the parent, and
 * passes it to bind. bind looks up the three children in order and either builds the binding or
 * throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yiqizhumeng.wm.R;

public final class FoundGiftItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imiFoundGiftIv;

    @NonNull
    public final TextView imiFoundGiftTvGet;

    @NonNull
    public final TextView imiFoundGiftTvName;

    public FoundGiftItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imiFoundGiftIv, @NonNull TextView imiFoundGiftTvGet,
            @NonNull TextView imiFoundGiftTvName) {
        this.rootView = rootView;
        this.imiFoundGiftIv = imiFoundGiftIv;
        this.imiFoundGiftTvGet = imiFoundGiftTvGet;
        this.imiFoundGiftTvName = imiFoundGiftTvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoundGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoundGiftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards lets the parent supply layout
        // parameters while leaving the attach step to attachToParent. A true flag requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.ivp_found_gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoundGiftItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labelled block, skipping the constructor call and
        // falling through to the exception with id still set to the missing view.
        missingId: {
            id = R.id.imi_found_gift_iv;
            ImageView imiFoundGiftIv = ViewBindings.findChildViewById(rootView, id);
            if (imiFoundGiftIv == null) {
                break missingId;
            }

            id = R.id.imi_found_gift_tv_get;
            TextView imiFoundGiftTvGet = ViewBindings.findChildViewById(rootView, id);
            if (imiFoundGiftTvGet == null) {
                break missingId;
            }

            id = R.id.imi_found_gift_tv_name;
            TextView imiFoundGiftTvName = ViewBindings.findChildViewById(rootView, id);
            if (imiFoundGiftTvName == null) {
                break missingId;
            }

            return new FoundGiftItemBinding((RelativeLayout) rootView, imiFoundGiftIv,
                    imiFoundGiftTvGet, imiFoundGiftTvName);
        }
        // For example, if the name text view is absent, id was last set to imi_found_gift_tv_name,
        // and getResourceName yields its full package:id/imi_found_gift_tv_name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
