/*
 * Concrete binding for the social gift cell. setItem stores the item, sets dirty bit 0x1 and
 * schedules a rebind, and executeBindings pushes the item into the views. The root background
 * always gets the item's light mode, which is false when there is no item. The selector, icon,
 * name and price adapters run only with a non-null item. invalidateAll sets bit 0x2, and either
 * bit causes the full update, so the pass after construction draws the background even before any
 * item is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.gift.WeltaRix;

import weltarix.GiftBindingAdapters;

/**
 * Concrete binding for item_social_gift. The root gets giftItemBg from the item's light mode; the
 * four tagged children get the selector, icon, name and price adapters of GiftBindingAdapters.
 */
public class ItemSocialGiftBindingImpl extends ItemSocialGiftBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no view needs an id lookup, since the root and the four children are all bound views
     * whose layout tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // dirty flag 0x1L: item, 0x2L: null
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemSocialGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0, and selector, icon, name and price in 1 to 4, matching the
        // cast order below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemSocialGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each bound child's layout tag is cleared, as for the root, once its slot is filled.
        this.giftSelector.setTag(null);
        this.giftIcon.setTag(null);
        this.giftName.setTag(null);
        this.giftPrice.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the background is drawn before setItem is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.item; the cast throws for a value that is neither null nor a WeltaRix.
        if (app.BR.item == variableId) {
            setItem((WeltaRix) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable WeltaRix Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItem during the pass sets a fresh bit and
            // gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeltaRix item = mItem;
        // Defaults to false when the item is null, so the root still gets a background.
        boolean itemLightMode = false;

        // Example: setItem(x) leaves dirtyFlags at 0x1; 0x1 & 0x3 is 0x1, so the light mode is
        // read from x.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemLightMode = item.getLightMode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even with a null item, using the default false.
            GiftBindingAdapters.setGiftItemBg(this.mboundView0, itemLightMode);
            // The adapters taking the whole gift read its fields, so they run only with an item.
            if (item != null) {
                GiftBindingAdapters.setGiftSelector(this.giftSelector, item);
                GiftBindingAdapters.setGiftIcon(this.giftIcon, item);
                GiftBindingAdapters.setGiftItemName(this.giftName, item);
                GiftBindingAdapters.setGiftPrice(this.giftPrice, item);
            }
        }
    }
}
