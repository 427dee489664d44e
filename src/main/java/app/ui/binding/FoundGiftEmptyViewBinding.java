/*
 * View binding for the ivp_found_gift_empty_view layout, which holds nothing beyond its
 * RelativeLayout root. The inflate overloads inflate without attaching, optionally add the root to
 * the parent, then hand it to bind, which only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yiqizhumeng.wm.R;

public final class FoundGiftEmptyViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public FoundGiftEmptyViewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoundGiftEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoundGiftEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only uses the parent for layout parameters.
        // When attachToParent is true, the parent must be non-null because addView is called on
        // it.
        View root = inflater.inflate(R.layout.ivp_found_gift_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoundGiftEmptyViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout fails here with a ClassCastException.
        return new FoundGiftEmptyViewBinding((RelativeLayout) rootView);
    }
}
