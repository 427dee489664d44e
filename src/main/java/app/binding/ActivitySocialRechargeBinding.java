/*
 * Binds activity_social_recharge to typed fields with plain view binding. inflate builds the tree
 * from the layout and passes it to bind, which looks up the six child views by id and stores them
 * with the root; getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Views of activity_social_recharge: the toolbar, the coin balance text, the first-recharge
 * banner, the two-column recharge option list and the Alipay and WeChat pay entries.
 */
public final class ActivitySocialRechargeBinding implements ViewBinding {
    /**
     * The layout's root, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alipayIcon;

    @NonNull
    public final TextView firstRechargeBanner;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView roomText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView wechatIcon;

    private ActivitySocialRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView alipayIcon,
            @NonNull TextView firstRechargeBanner, @NonNull RecyclerView recyclerView,
            @NonNull TextView roomText, @NonNull Toolbar toolbar, @NonNull TextView wechatIcon) {
        this.rootView = rootView;
        this.alipayIcon = alipayIcon;
        this.firstRechargeBanner = firstRechargeBanner;
        this.recyclerView = recyclerView;
        this.roomText = roomText;
        this.toolbar = toolbar;
        this.wechatIcon = wechatIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySocialRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySocialRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only and attaches in the next step; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_social_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySocialRechargeBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout for the cast; unlike the labelled-block binds, each
        // lookup goes straight into the constructor, with findViewById searching rootView and then
        // its descendants.
        return new ActivitySocialRechargeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.alipay_icon),
                rootView.findViewById(R.id.first_recharge_banner),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.room_text),
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.wechat_icon));
    }
}
