/*
 * Binding for the gift panel that shows a WeltaRixViewModel's title and balance and routes two
 * clicks back to it. mDirtyFlags holds four bits: 0x1 for amountText, 0x2 for title, 0x4 for the
 * model and 0x8 for a full invalidate. setViewModel and onFieldChange set bits. executeBindings
 * clears them and redoes every binding at once, registering the current LiveData objects so their
 * later changes come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvidor.rongim.R;
import com.welvidor.rongim.gift.WeltaRixViewModel;

/**
 * Binding for dialog_social_gift: title_text follows viewModel.title, balance viewModel.amountText;
 * add_coin asks for a recharge and tv_im_gift_send sends the selected gift.
 */
public class DialogWeltaRixBindingImpl extends DialogWeltaRixBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root (content_layout).
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.tab_container, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.viewpager2_im_gift, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.balance, 7);
        sViewsWithIds.put(R.id.add_coin, 8);
        sViewsWithIds.put(R.id.tv_im_gift_send, 9);
    }

    public DialogWeltaRixBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots: the root at 0 and the nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogWeltaRixBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two local fields: viewModel.amountText (id 0) and viewModel.title (id 1).
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (carbon.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (carbon.widget.ConstraintLayout) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (carbon.widget.TextView) bindings[9]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
        // contentLayout is the root, so its tag is cleared before setRootTag stores this binding
        // there.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nothing else sets 0x8. executeBindings never tests single bits, so any non-zero
            // value only means there is work to do.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is not checked: null or any WeltaRixViewModel becomes the model, and any
        // other type returns false.
        if (variable == null || variable instanceof WeltaRixViewModel) {
            setViewModel((WeltaRixViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WeltaRixViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registrations in executeBindings, so a new title value arrives as id 1
        // and sets 0x2. Returning true lets the base class schedule the rebind.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Because the flags are cleared first, a change that lands while the views are being
            // updated sets a fresh bit and is picked up by another pass.
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the null checks and the click lambdas on the same model.
        final WeltaRixViewModel vm = viewModel;
        LiveData<String> amountText = vm != null ? vm.getAmountText() : null;
        // Registering again under the same id replaces the old observable, so LiveData from a
        // previous model stops reporting. The LiveData is only observed once a lifecycle owner is
        // set on the binding.
        updateLiveDataRegistration(0, amountText);
        // A LiveData with no value yet gives null, and setText(null) leaves the balance empty.
        balance.setText(amountText != null ? amountText.getValue() : null);
        LiveData<String> title = vm != null ? vm.getTitle() : null;
        updateLiveDataRegistration(1, title);
        titleText.setText(title != null ? title.getValue() : null);
        if (vm != null) {
            addCoin.setOnClickListener(v -> vm.onRechargeClick());
            tvImGiftSend.setOnClickListener(v -> vm.onSendClick());
        } else {
            // With no model, the listeners are removed, so taps reach nothing.
            addCoin.setOnClickListener(null);
            tvImGiftSend.setOnClickListener(null);
        }
    }

    /**
     * The constructor's invalidateAll replaces this starting value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
