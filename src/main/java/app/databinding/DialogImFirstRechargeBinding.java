/*
 * View binding for the first-recharge dialog layout, holding its LinearLayout root and two
 * required child views. Both inflate overloads inflate the layout detached, optionally add it to
 * the parent, and then go through bind. bind looks each child up by id and throws with the missing
 * id's resource name when one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Views of dialog_im_first_recharge: the WeChat and Alipay pay entries of the chat first-recharge panel.
 */
public final class DialogImFirstRechargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View rechargeWx;

    @NonNull
    public final View rechargeZfb;

    private DialogImFirstRechargeBinding(@NonNull LinearLayout rootView,
            @NonNull View rechargeWx,
            @NonNull View rechargeZfb) {
        this.rootView = rootView;
        this.rechargeWx = rechargeWx;
        this.rechargeZfb = rechargeZfb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, so the returned root is the
        // layout's own view and not the parent.
        View root = inflater.inflate(R.layout.dialog_im_first_recharge, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImFirstRechargeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was not found. For
        // example, it holds R.id.recharge_zfb when only the second lookup fails.
        missingId: {
        id = R.id.recharge_wx;
        View rechargeWx = ViewBindings.findChildViewById(rootView, id);
        if (rechargeWx == null) {
            break missingId;
        }
        id = R.id.recharge_zfb;
        View rechargeZfb = ViewBindings.findChildViewById(rootView, id);
        if (rechargeZfb == null) {
            break missingId;
        }
            // The cast requires the layout's top element to be a LinearLayout.
            return new DialogImFirstRechargeBinding((LinearLayout) rootView, rechargeWx, rechargeZfb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
