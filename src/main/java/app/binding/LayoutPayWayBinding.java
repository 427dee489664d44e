/*
 * Binds the pay-way layout, which holds two PayWayView instances, to typed references. inflate
 * builds the tree from R.layout.layout_pay_way and passes it to bind. bind finds both views in
 * order or throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvidor.natives.ivp.common.pay.PayWayView;
import com.welvidor.natives.ivp.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPayWayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up under R.id.wx_pay; the view must be a PayWayView or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final PayWayView wxPayView;

    /**
     * Looked up under R.id.zfb_pay, with the same type requirement as wxPayView.
     */
    @NonNull
    public final PayWayView zfbPayView;

    public LayoutPayWayBinding(@NonNull ConstraintLayout rootView,
            @NonNull PayWayView wxPayView, @NonNull PayWayView zfbPayView) {
        this.rootView = rootView;
        this.wxPayView = wxPayView;
        this.zfbPayView = zfbPayView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPayWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPayWayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the attach is the separate step below.
        View root = inflater.inflate(R.layout.layout_pay_way, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPayWayBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // wx_pay is checked first, so a tree lacking both views reports wx_pay.
        missingId: {
            id = R.id.wx_pay;
            PayWayView wxPayView = ViewBindings.findChildViewById(rootView, id);
            if (wxPayView == null) {
                break missingId;
            }

            id = R.id.zfb_pay;
            PayWayView zfbPayView = ViewBindings.findChildViewById(rootView, id);
            if (zfbPayView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be an androidx ConstraintLayout.
            return new LayoutPayWayBinding((ConstraintLayout) rootView, wxPayView, zfbPayView);
        }
        // Runs only after a break, converting the saved ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
