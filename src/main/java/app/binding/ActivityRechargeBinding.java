/*
 * Binds the recharge screen layout to typed view references. inflate builds the view tree from
 * R.layout.activity_recharge and passes its root to bind. bind looks up twelve child views by ID
 * and either returns a binding holding all of them or throws, naming the first ID it could not
 * find. Callers either inflate a fresh tree or call bind on a tree that already exists. Either
 * way, every field is set before the object is returned, and getRoot hands back the same root the
 * lookups searched.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.welvidor.natives.ivp.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root plus one reference per looked-up view. All fields are final and set once in the
 * constructor, so a binding always describes the single tree it was built from.
 */
public final class ActivityRechargeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rechargeBalance;

    @NonNull
    public final ImageView rechargeTabConchIcon;

    @NonNull
    public final ImageView rechargeTabGoldIcon;

    @NonNull
    public final View rechargeLine;

    /**
     * This class only stores the pager; it sets no adapter or listener on it.
     */
    @NonNull
    public final ViewPager rechargePager;

    @NonNull
    public final ConstraintLayout rechargeTab;

    @NonNull
    public final TextView rechargeConchLabel;

    @NonNull
    public final TextView rechargeConchNum;

    @NonNull
    public final TextView rechargeGoldLabel;

    @NonNull
    public final TextView rechargeGoldNum;

    @NonNull
    public final TextView rechargeTabConchLabel;

    @NonNull
    public final TextView rechargeTabGoldLabel;

    /**
     * The constructor stores its arguments as given and does not check them. bind is the path that
     * ensures they are non-null and come from one tree.
     */
    public ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rechargeBalance, @NonNull ImageView rechargeTabConchIcon,
            @NonNull ImageView rechargeTabGoldIcon, @NonNull View rechargeLine,
            @NonNull ViewPager rechargePager, @NonNull ConstraintLayout rechargeTab,
            @NonNull TextView rechargeConchLabel, @NonNull TextView rechargeConchNum,
            @NonNull TextView rechargeGoldLabel, @NonNull TextView rechargeGoldNum,
            @NonNull TextView rechargeTabConchLabel, @NonNull TextView rechargeTabGoldLabel) {
        this.rootView = rootView;
        this.rechargeBalance = rechargeBalance;
        this.rechargeTabConchIcon = rechargeTabConchIcon;
        this.rechargeTabGoldIcon = rechargeTabGoldIcon;
        this.rechargeLine = rechargeLine;
        this.rechargePager = rechargePager;
        this.rechargeTab = rechargeTab;
        this.rechargeConchLabel = rechargeConchLabel;
        this.rechargeConchNum = rechargeConchNum;
        this.rechargeGoldLabel = rechargeGoldLabel;
        this.rechargeGoldNum = rechargeGoldNum;
        this.rechargeTabConchLabel = rechargeTabConchLabel;
        this.rechargeTabGoldLabel = rechargeTabGoldLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the inflater cannot derive layout params from a parent
        // for the new root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // done separately below, so a non-null parent with attachToParent false leaves the tree
        // detached.
        View root = inflater.inflate(R.layout.activity_recharge, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes straight through bind, so a layout that lacks one of the
        // views fails at inflation time.
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // Each lookup that succeeds falls through to the next one. The first null breaks out of
        // this block, skipping the return, while id still holds the ID that failed. Example: if
        // tv_recharge_gold_num is absent, the nine earlier lookups succeed, id becomes
        // R.id.tv_recharge_gold_num, and the break lands on the throw below with that ID.
        missingId: {
            id = R.id.cl_recharge_balance;
            // findChildViewById searches the views beneath rootView rather than rootView itself.
            // Its result is cast to the variable's type, so a view of another class under this ID
            // throws ClassCastException.
            ConstraintLayout rechargeBalance = ViewBindings.findChildViewById(rootView, id);
            if (rechargeBalance == null) {
                break missingId;
            }

            id = R.id.iv_recharge_tab_conch;
            ImageView rechargeTabConchIcon = ViewBindings.findChildViewById(rootView, id);
            if (rechargeTabConchIcon == null) {
                break missingId;
            }

            id = R.id.iv_recharge_tab_gold;
            ImageView rechargeTabGoldIcon = ViewBindings.findChildViewById(rootView, id);
            if (rechargeTabGoldIcon == null) {
                break missingId;
            }

            id = R.id.line_recharge;
            View rechargeLine = ViewBindings.findChildViewById(rootView, id);
            if (rechargeLine == null) {
                break missingId;
            }

            id = R.id.pager_recharge;
            ViewPager rechargePager = ViewBindings.findChildViewById(rootView, id);
            if (rechargePager == null) {
                break missingId;
            }

            id = R.id.tab_recharge;
            ConstraintLayout rechargeTab = ViewBindings.findChildViewById(rootView, id);
            if (rechargeTab == null) {
                break missingId;
            }

            id = R.id.tv_recharge_conch;
            TextView rechargeConchLabel = ViewBindings.findChildViewById(rootView, id);
            if (rechargeConchLabel == null) {
                break missingId;
            }

            id = R.id.tv_recharge_conch_num;
            TextView rechargeConchNum = ViewBindings.findChildViewById(rootView, id);
            if (rechargeConchNum == null) {
                break missingId;
            }

            id = R.id.tv_recharge_gold;
            TextView rechargeGoldLabel = ViewBindings.findChildViewById(rootView, id);
            if (rechargeGoldLabel == null) {
                break missingId;
            }

            id = R.id.tv_recharge_gold_num;
            TextView rechargeGoldNum = ViewBindings.findChildViewById(rootView, id);
            if (rechargeGoldNum == null) {
                break missingId;
            }

            id = R.id.tv_recharge_tab_conch;
            TextView rechargeTabConchLabel = ViewBindings.findChildViewById(rootView, id);
            if (rechargeTabConchLabel == null) {
                break missingId;
            }

            id = R.id.tv_recharge_tab_gold;
            TextView rechargeTabGoldLabel = ViewBindings.findChildViewById(rootView, id);
            if (rechargeTabGoldLabel == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after every lookup has succeeded.
            return new ActivityRechargeBinding((ConstraintLayout) rootView, rechargeBalance,
                    rechargeTabConchIcon, rechargeTabGoldIcon, rechargeLine, rechargePager, rechargeTab,
                    rechargeConchLabel, rechargeConchNum, rechargeGoldLabel, rechargeGoldNum,
                    rechargeTabConchLabel, rechargeTabGoldLabel);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name, so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
