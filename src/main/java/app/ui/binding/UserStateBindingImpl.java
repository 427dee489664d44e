/*
 * Implements a data-bound user state layout whose root is a LinearLayout with a toolbar, a publish
 * button and a fragment container. The constructor collects those views by slot through
 * mapBindings and hands them to the superclass. There are no bound expressions or observed fields,
 * so the binding cycle only tracks a dirty flag. invalidateAll sets the flag and requests a
 * rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yiqizhumeng.wm.R;

public class UserStateBindingImpl extends UserStateListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the array from mapBindings. Slot 0 is kept for the root,
     * which is why four slots are requested for three ids.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_state_toolbar, 1);
        sViewsWithIds.put(R.id.publish_state, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set so the binding counts as pending before the constructor's
     * invalidateAll. After that, 1L is the only value set.
     */
    public long mDirtyFlags = -1L;

    public UserStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public UserStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag, which mapBindings reads, once mapping is done. setRootTag
        // then stores this binding on the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this object's lock, keeping the flag
        // consistent across threads.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // requestRebind runs outside the lock, after the flag is already set.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, executing only clears the flag, so hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
