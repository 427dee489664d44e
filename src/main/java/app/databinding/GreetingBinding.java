/*
 * Binds the greeting layout. Ten ids go into slots 1 to 10 of the array that mapBindings fills,
 * the root ConstraintLayout takes slot 0, and the second constructor casts each slot to the view
 * type the base class expects. The base constructor takes the views in its own parameter order
 * rather than slot order, so the casts read slots 1, 3, 4, 2, 8, 10, 5, 7, 6 and 9. There are no
 * variables or observed fields, so the rebind cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GreetingBinding extends GreetingBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must agree with the indexes read in the second constructor. Moving
        // an id without updating both places would cast the wrong view.
        sViewsWithIds.put(com.welvidor.rongim.R.id.greeting_bg, 1);
        sViewsWithIds.put(com.welvidor.rongim.R.id.greeting_title, 2);
        sViewsWithIds.put(com.welvidor.rongim.R.id.greeting_change, 3);
        sViewsWithIds.put(com.welvidor.rongim.R.id.greeting_desc, 4);
        sViewsWithIds.put(com.welvidor.rongim.R.id.item_greeting_list, 5);
        sViewsWithIds.put(com.welvidor.rongim.R.id.item_greeting_message_layout, 6);
        sViewsWithIds.put(com.welvidor.rongim.R.id.item_greeting_message, 7);
        sViewsWithIds.put(com.welvidor.rongim.R.id.item_greeting_benefit, 8);
        sViewsWithIds.put(com.welvidor.rongim.R.id.item_greeting_send, 9);
        sViewsWithIds.put(com.welvidor.rongim.R.id.item_greeting_close, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GreetingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: ten mapped ids plus the root at slot 0. Any smaller count would
        // leave index 10 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public GreetingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: greeting_change is stored at slot 3, so the second argument, cast to TextView,
        // is that view. If the view at a slot has another type, the cast throws at construction.
        super(bindingComponent, root, 0
            , (carbon.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (carbon.widget.FrameLayout) bindings[6]
            , (carbon.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is called last, after every field is assigned, because it schedules a rebind that
        // may run against this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts at all ones, and this overwrites it with the single bit used for
                // a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a pass is still owed, whichever bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flag completes the pass.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
