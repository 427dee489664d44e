/*
 * View binding for the red packet banner, with no data binding. inflate creates the layout, and
 * bind looks up the one required TextView under the root, failing at once if it is absent. The
 * root ConstraintLayout and the text view are kept as final fields for callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvidor.rongim.R;

/**
 * Views of red_packet_banner: the banner announcing a red packet sent in the chat room.
 */
public final class RedPacketBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    public RedPacketBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPacketBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that bind gets the new root; with true, inflate would
        // return the parent instead. The view is then added by hand when requested.
        View root = inflater.inflate(R.layout.red_packet_banner, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedPacketBannerBinding bind(@NonNull View rootView) {
        TextView content = rootView.findViewById(R.id.content);
        if (content == null) {
            // The message carries the resource name of the missing id, to point at the layout that
            // lacks it.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.content));
        }
        // The cast requires the root element of the layout to be a ConstraintLayout.
        return new RedPacketBannerBinding((ConstraintLayout) rootView, content);
    }
}
