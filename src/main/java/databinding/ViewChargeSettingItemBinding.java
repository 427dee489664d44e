/*
 * Binds the view_charge_setting_item layout, a LinearLayout root with a price text and a title,
 * into one holder. inflate builds the tree and hands the root to bind. bind looks up price_text
 * before title, so when both are absent the error always names price_text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Holds the views of view_charge_setting_item: the title and the price text. bind throws if either
 * is missing.
 */
public final class ViewChargeSettingItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView title;

    /**
     * Public, unlike a bind-only path, so a holder can also be built from views obtained
     * elsewhere. The arguments are stored as given, with no lookup or check.
     */
    public ViewChargeSettingItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView priceText, @NonNull TextView title) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChargeSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChargeSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the created layout params match it. Attaching is done
        // below, and a true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_charge_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChargeSettingItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewChargeSettingItemBinding((LinearLayout) rootView, priceText, title);
        }
        // With both children missing, id is still R.id.price_text, because that lookup breaks
        // first. The message therefore names price_text rather than title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
