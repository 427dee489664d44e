/*
 * Binds the view_user_banner layout to a holder with the user's avatar and nickname, the task
 * entry with its point and count views, and the video match entry. inflate builds the tree and
 * hands it to bind. Unlike the other bindings, bind here performs no lookup checks: each field
 * simply receives the result of findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.R;

/**
 * Holds the views of view_user_banner: the current user's avatar and nickname, the task entry
 * (navView) with its red point and count, and the video match entry.
 */
public final class ViewUserBannerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView avatarView;
    @NonNull public final TextView nicknameView;
    @NonNull public final ImageView navView;
    @NonNull public final View pointView;
    @NonNull public final TextView countView;
    @NonNull public final ImageView videoMatchView;

    private ViewUserBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView,
            @NonNull TextView nicknameView, @NonNull ImageView navView, @NonNull View pointView,
            @NonNull TextView countView, @NonNull ImageView videoMatchView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nicknameView = nicknameView;
        this.navView = navView;
        this.pointView = pointView;
        this.countView = countView;
        this.videoMatchView = videoMatchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUserBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create fitting layout params. Attaching happens afterwards,
        // and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_user_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserBannerBinding bind(@NonNull View rootView) {
        // findViewById returns null for an id that is not in the tree, and no exception is raised
        // here, so a missing view appears as a null field only when a caller uses it. The generic
        // return type is inferred from each constructor parameter, so a view of the wrong class
        // fails at that argument with a ClassCastException. The root cast to ConstraintLayout
        // fails the same way.
        return new ViewUserBannerBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.avatar_view),
                rootView.findViewById(R.id.nickname_view),
                rootView.findViewById(R.id.nav_view),
                rootView.findViewById(R.id.point_view),
                rootView.findViewById(R.id.count_view),
                rootView.findViewById(R.id.video_match_view));
    }
}
