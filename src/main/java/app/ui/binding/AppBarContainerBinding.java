/*
 * Binds an app-bar layout whose root is a coordinator layout holding an app bar, a toolbar, a
 * banner view and a fragment container. It passes the four child views up to
 * BaseAppBarContainerBinding and keeps the root itself. It has no bound variables or observed
 * fields, so its dirty-flag cycle only marks the binding pending on construction and clears the
 * flag when bindings run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welvidor.natives.ivp.audio.entry.HostBannerView;
import com.yiqizhumeng.wm.R;

public class AppBarContainerBinding extends BaseAppBarContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child view id to its slot in the array built by mapBindings. Slot 0 is left
        // for the root, which the constructor reads as the coordinator layout, so the array has
        // five slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.banner_view, 3);
        sViewsWithIds.put(R.id.state_fragment_container, 4);
    }

    // views
    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    public long mDirtyFlags = -1L;

    public AppBarContainerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public AppBarContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(component, root, 0, (AppBarLayout) bindings[1], (HostBannerView) bindings[3], (FragmentContainerView) bindings[4], (Toolbar) bindings[2]);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings report true until executeBindings resets the
            // flags to 0.
            mDirtyFlags = 1;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
