/*
 * Binds the fragment's contact layout to the views its superclass exposes. The static table gives
 * each id'd view a slot in the array that ViewDataBinding.mapBindings fills from the root. The
 * second constructor casts those slots into the superclass fields, keeps slot 0 as the root, tags
 * the root and marks everything dirty. The layout has no variables or expressions, so the
 * dirty-flag methods only track whether a rebind is pending and clear the flag when it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

public class ContactBinding extends FragmentContactBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root; the highest slot here is 4, hence the
        // array size of 5 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_tab_container, 1);
        sViewsWithIds.put(R.id.contact_back, 2);
        sViewsWithIds.put(R.id.contact_tab_layout, 3);
        sViewsWithIds.put(R.id.contact_view_pager, 4);
    }

    /**
     * Starts at -1, not 0, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout contactRoot;

    public ContactBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one root slot plus the four id'd views in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag under the lock is all a rebind does.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called after the lock is released so the scheduled rebind does not run while holding
        // this monitor.
        requestRebind();
    }

    public ContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: the back ImageView in
        // slot 2 comes before the tab container in slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.contactRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings relied on, then setRootTag links the root view
        // back to this binding.
        this.contactRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any variable id, since nothing here reads variables.
            return variableSet;
    }
}
