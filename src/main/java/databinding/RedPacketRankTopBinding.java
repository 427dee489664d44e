/*
 * View binding for red_packet_rank_top that holds its root ConstraintLayout and four child views.
 * inflate builds the tree and passes it to bind. bind checks each required view in turn and either
 * returns a binding or throws an exception naming the missing id.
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

import com.welvidor.rongim.R;

/**
 * Views of red_packet_rank_top: one podium slot of the red packet rank (rank badge, avatar,
 * nickname and coins).
 */
public final class RedPacketRankTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView coin;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final ImageView rankBg;

    public RedPacketRankTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull TextView coin, @NonNull TextView nickname, @NonNull ImageView rankBg) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.coin = coin;
        this.nickname = nickname;
        this.rankBg = rankBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPacketRankTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketRankTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only provides layout params. The view is added to
        // the parent afterwards, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.red_packet_rank_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedPacketRankTopBinding bind(@NonNull View rootView) {
        // id always holds the id being checked, so on failure it names the first view missing in
        // the order avatar, coin, nickname, rank_bg. For example, a tree without R.id.coin reports
        // coin even if nickname is missing too.
        int id = R.id.avatar;
        ImageView avatar = rootView.findViewById(id);
        if (avatar != null) {
            id = R.id.coin;
            TextView coin = rootView.findViewById(id);
            if (coin != null) {
                id = R.id.nickname;
                TextView nickname = rootView.findViewById(id);
                if (nickname != null) {
                    id = R.id.rank_bg;
                    ImageView rankBg = rootView.findViewById(id);
                    if (rankBg != null) {
                        return new RedPacketRankTopBinding((ConstraintLayout) rootView, avatar, coin,
                                nickname, rankBg);
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
