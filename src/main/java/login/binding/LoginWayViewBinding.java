/*
 * View binding, without data binding, for the login_way_view layout: the ConstraintLayout root,
 * the header TextView and the account, phone, QQ and WeChat ImageViews. Both inflate overloads
 * hand the inflated root to bind, which looks the five children up in a fixed order and throws
 * NullPointerException naming the first one missing. Unlike ActivityRewardBinding, its constructor
 * and root field are public.
 */
package login.binding;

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
import com.welvidor.ivp.login.R;

/**
 * Holds the views of login_way_view: the header text and the account, phone, WeChat and QQ login
 * entries. bind throws if any of them is missing.
 */
public final class LoginWayViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLoginAccount;

    @NonNull
    public final ImageView ivLoginPhone;

    @NonNull
    public final ImageView ivLoginQq;

    @NonNull
    public final ImageView ivLoginWx;

    @NonNull
    public final TextView loginWayHeader;

    /**
     * Being public, the constructor lets code wrap views it already holds; it checks nothing, so
     * only bind guarantees each field is a real view of the layout.
     */
    public LoginWayViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLoginAccount,
            @NonNull ImageView ivLoginPhone,
            @NonNull ImageView ivLoginQq,
            @NonNull ImageView ivLoginWx,
            @NonNull TextView loginWayHeader) {
        this.rootView = rootView;
        this.ivLoginAccount = ivLoginAccount;
        this.ivLoginPhone = ivLoginPhone;
        this.ivLoginQq = ivLoginQq;
        this.ivLoginWx = ivLoginWx;
        this.loginWayHeader = loginWayHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginWayViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginWayViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false uses parent only for layout params; the view is added
        // to it afterwards only on request.
        View root = inflater.inflate(R.layout.login_way_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginWayViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Lookups run account, phone, QQ, WeChat, header; when several views are absent, only the
        // first in this order is reported.
        missingId: {
            id = R.id.iv_login_account;
            ImageView ivLoginAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginAccount == null) {
                break missingId;
            }

            id = R.id.iv_login_phone;
            ImageView ivLoginPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginPhone == null) {
                break missingId;
            }

            id = R.id.iv_login_qq;
            ImageView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginQq == null) {
                break missingId;
            }

            id = R.id.iv_login_wx;
            ImageView ivLoginWx = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginWx == null) {
                break missingId;
            }

            id = R.id.login_way_header;
            TextView loginWayHeader = ViewBindings.findChildViewById(rootView, id);
            if (loginWayHeader == null) {
                break missingId;
            }

            // The root of login_way_view must be a ConstraintLayout, or this cast throws
            // ClassCastException after all five lookups succeeded.
            return new LoginWayViewBinding((ConstraintLayout) rootView, ivLoginAccount, ivLoginPhone, ivLoginQq, ivLoginWx, loginWayHeader);
        }
        // getResourceName gives the id in package:id/entry form, so a missing QQ icon yields a
        // message ending in id/iv_login_qq.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
