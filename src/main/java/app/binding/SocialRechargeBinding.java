/*
 * Typed view holder for dialog_social_recharge: the root ConstraintLayout, a close image, a
 * RecyclerView for the recharge options and two text entries, zfbEntry and wxEntry. bind looks up
 * the four views by id in declaration order and builds the instance only when all exist. The first
 * missing id is turned into its resource name and thrown in a NullPointerException. Both inflate
 * overloads end in bind, so a layout lacking any of these ids fails as soon as it is inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Views of dialog_social_recharge: close button, the two-column recharge option list and the Alipay and WeChat pay entries.
 */
public final class SocialRechargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView rechargeList;

    @NonNull
    public final TextView zfbEntry;

    @NonNull
    public final TextView wxEntry;

    private SocialRechargeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull RecyclerView rechargeList,
            @NonNull TextView zfbEntry,
            @NonNull TextView wxEntry) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.rechargeList = rechargeList;
        this.zfbEntry = zfbEntry;
        this.wxEntry = wxEntry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is returned detached, without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value as the inflated root; the parent,
        // when given, only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_social_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialRechargeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, skipping the return; id then holds the id
        // that was not found.
        missingId: {
        id = R.id.close_button;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            break missingId;
        }
        id = R.id.recharge_list;
        RecyclerView rechargeList = ViewBindings.findChildViewById(rootView, id);
        if (rechargeList == null) {
            break missingId;
        }
        id = R.id.zfb_entry;
        TextView zfbEntry = ViewBindings.findChildViewById(rootView, id);
        if (zfbEntry == null) {
            break missingId;
        }
        id = R.id.wx_entry;
        TextView wxEntry = ViewBindings.findChildViewById(rootView, id);
        if (wxEntry == null) {
            break missingId;
        }
            // Runs only after all four lookups returned views; the root must be a ConstraintLayout
            // or the cast throws.
            return new SocialRechargeBinding((ConstraintLayout) rootView, closeButton, rechargeList, zfbEntry, wxEntry);
        }
        // getResourceName expands the failing id into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
