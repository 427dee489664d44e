/*
 * Builds the visitor screen binding from an inflated activity_visitor root. mapBindings walks the
 * view tree and places each view listed in sViewsWithIds at its slot, and the second constructor
 * casts those slots into the base class fields. The only mutable state is mDirtyFlags, guarded by
 * synchronized(this): invalidateAll sets it, requestRebind schedules executeBindings, and
 * executeBindings resets it to zero.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding with no variables: it only holds views, and executeBindings updates nothing.
 */
public class ActivityVisitorBindingImpl extends ActivityVisitorBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the bindings array has 7 entries.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.open_member_group, 2);
    sViewsWithIds.put(R.id.member_group_button, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.empty_view, 6);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public ActivityVisitorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityVisitorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot numbers must match sViewsWithIds: emptyView comes from 6, memberGroupButton from 3,
    // openMemberGroup from 2, recyclerView from 5, refreshLayout from 4 and toolbar from 1. A
    // mismatch would cast the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on root so the library can later return it for that view.
    setRootTag(root);
    // mDirtyFlags still holds its all-ones initializer here, since field initializers run right
    // after the super call; invalidateAll replaces it with 1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings, which clears the flag again.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock its writers use, so a rebind requested on another
      // thread is seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
