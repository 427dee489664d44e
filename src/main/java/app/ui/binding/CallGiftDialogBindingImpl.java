/*
 * Connects the gift panel's views to a CallGiftViewModel. Setting the view model, or a change in
 * its amountText LiveData, raises a dirty bit and schedules executeBindings. executeBindings
 * rereads both and rewires the two click listeners. The LiveData occupies local field 0 and is
 * registered again on each rebind, so its updates come back through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvidor.natives.ivp.audio.gift.CallGiftViewModel;
import app.BR;
import com.yiqizhumeng.wm.R;

/**
 * Binding for dialog_call_gift: balance follows viewModel.amountText, add_coin asks the view
 * model for the recharge prompt and tv_im_gift_send sends the selected gift.
 */
public class CallGiftDialogBindingImpl extends CallGiftDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root (panel_root).
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.viewpager2_im_gift, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.balance_layout, 4);
        sViewsWithIds.put(R.id.balance, 5);
        sViewsWithIds.put(R.id.add_coin, 6);
        sViewsWithIds.put(R.id.cl_im_gift_send, 7);
        sViewsWithIds.put(R.id.tv_im_gift_send, 8);
    }

    public CallGiftDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots are needed: the root in slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CallGiftDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local field: viewModel.amountText (id 0).
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (carbon.widget.LinearLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (carbon.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (carbon.widget.TextView) bindings[8]
                , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
        // The root is located through its layout tag; once mapping is done that tag is cleared,
        // and setRootTag links the root view to this binding.
        this.panelRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call replaces the all-ones start value, so the first pending
            // rebind starts from this single bit.
            mDirtyFlags = 0x4L;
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
        // A null or a CallGiftViewModel is accepted for BR.viewModel. Any other id or class
        // returns false instead of failing the cast; for example, passing a String for viewModel
        // returns false and changes nothing.
        if (BR.viewModel == variableId
                && (variable == null || variable instanceof CallGiftViewModel)) {
            setViewModel((CallGiftViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CallGiftViewModel viewModel) {
        // For example, setViewModel(null) sets bit 0x2, and the next executeBindings clears the
        // balance text and removes both listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the amountText LiveData. Returning true makes ViewDataBinding schedule
        // a rebind, which copies the new value into balance.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared first and none is tested afterwards, so every rebind refreshes the
        // text and both listeners whatever bit triggered it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final CallGiftViewModel vm = viewModel;
        LiveData<String> amountText = vm != null ? vm.getAmountText() : null;
        // Moves the observer from the previous LiveData to the current one, or drops it when vm is
        // null. Updates are observed only while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, amountText);
        balance.setText(amountText != null ? amountText.getValue() : null);
        if (vm != null) {
            // Each listener captures vm as it was at this rebind; a later setViewModel reaches the
            // views only after the next executeBindings.
            addCoin.setOnClickListener(v -> vm.showInsufficientBalance());
            tvImGiftSend.setOnClickListener(v -> vm.sendSelectedGift());
        } else {
            addCoin.setOnClickListener(null);
            tvImGiftSend.setOnClickListener(null);
        }
    }

    // dirty flags: 0x1 amountText, 0x2 viewModel, 0x4 all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
