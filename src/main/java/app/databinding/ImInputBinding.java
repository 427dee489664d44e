/*
 * Binds the input bar layout, which includes layout_im_input as a nested binding in slot 1 and
 * maps seven icon ids to slots 2 to 8. The nested binding is registered as contained and watched
 * as local field 0, so its changes mark this binding dirty. Invalidation, the pending check, the
 * lifecycle owner and execution are all passed on to the nested binding. executeBindings has
 * nothing of its own to set, so it clears the flags and then runs the nested binding's pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.hilt.rongim.MessageType;

public class ImInputBinding extends ImInputBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the included layout at 1, and seven ids at 2 to 8.
        // setIncludes at index 0 places the include under the root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_im_input"},
            new int[] {1},
            new int[] {com.welvidor.rongim.R.layout.layout_im_input});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvidor.rongim.R.id.im_input_media, 2);
        sViewsWithIds.put(com.welvidor.rongim.R.id.im_input_media_lock, 3);
        sViewsWithIds.put(com.welvidor.rongim.R.id.im_input_call, 4);
        sViewsWithIds.put(com.welvidor.rongim.R.id.im_input_call_lock, 5);
        sViewsWithIds.put(com.welvidor.rongim.R.id.im_input_emoji, 6);
        sViewsWithIds.put(com.welvidor.rongim.R.id.im_input_gift, 7);
        sViewsWithIds.put(com.welvidor.rongim.R.id.im_input_gift_lock, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ImInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves field 0 for the included binding. The
        // casts follow the base class's parameter order, so slots 4 to 8 come before slots 2 and
        // 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (app.databinding.ImInputBinding2) bindings[1]
            );
        // Registering the included binding lets its change callbacks reach onFieldChange with
        // local field id 0.
        setContainedBinding(this.mainInput);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // This is forwarded so the nested layout also redoes its bindings. Without it, only this
        // binding's flag would be set.
        mainInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included layout counts as pending here too, even when this
        // binding's own flag is zero.
        if (mainInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding observes against the same lifecycle
        // as this one.
        mainInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one declared, so every other id is ignored and reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeMainInput((app.databinding.ImInputBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change whose fieldId equals MessageType.TYPE_0 sets the flag and returns true. Any
     * other fieldId returns false and leaves the flag unchanged.
     */
    public final boolean onChangeMainInput(app.databinding.ImInputBinding2 MainInput, int fieldId) {
        if (fieldId == MessageType.TYPE_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The included binding's pending pass runs after this binding's flags are cleared,
        // whatever their value was.
        ViewDataBinding.executeBindingsOn(mainInput);
    }

    // dirty flag: 0x1L when mainInput changed, 0x2L to rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
