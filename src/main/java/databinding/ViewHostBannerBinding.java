/*
 * Binds the view_host_banner layout, a ConstraintLayout root, to typed references for the task
 * entry, its red point and the video match entry. inflate builds the tree and calls bind. bind
 * checks nav_view, point_view and video_match_view in that order and throws for the first one
 * absent, so callers receive either a fully populated holder or an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Holds the views of view_host_banner: the task entry (navView) with its red point and the video
 * match entry. bind throws if any of them is missing.
 */
public final class ViewHostBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView navView;

    /**
     * Typed only as View, so any view class can carry point_view in the layout; the caller can
     * change its visibility or background, but nothing type-specific.
     */
    @NonNull
    public final View pointView;

    @NonNull
    public final ImageView videoMatchView;

    /**
     * Public, so a holder can be built directly from views a caller already has. The values are
     * stored without any of bind's checks.
     */
    public ViewHostBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView navView,
            @NonNull View pointView, @NonNull ImageView videoMatchView) {
        this.rootView = rootView;
        this.navView = navView;
        this.pointView = pointView;
        this.videoMatchView = videoMatchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHostBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHostBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; attachment is done by hand, and requesting it
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_host_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHostBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.nav_view;
            ImageView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.point_view;
            View pointView = ViewBindings.findChildViewById(rootView, id);
            if (pointView == null) {
                break missingId;
            }

            id = R.id.video_match_view;
            ImageView videoMatchView = ViewBindings.findChildViewById(rootView, id);
            if (videoMatchView == null) {
                break missingId;
            }

            return new ViewHostBannerBinding((ConstraintLayout) rootView, navView, pointView,
                    videoMatchView);
        }
        // id names the first failed lookup. If point_view is missing, nav_view has already passed,
        // so the message ends in id/point_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
