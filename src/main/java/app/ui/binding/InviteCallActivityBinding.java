/*
 * A data binding class that maps the two FrameLayouts of activity_invite_call into fields. It
 * tracks, through one dirty-flag word guarded by the instance lock, whether a rebind is pending.
 * No variables or observed fields are handled, so a rebind only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Data binding of activity_invite_call (InviteCallActivity): only the container the invite or
 * host-confirm fragment is placed in; it has no variables.
 */
public class InviteCallActivityBinding extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The container goes into slot 1 of the bindings array. mapBindings, sized to 2 slots, fills
    // slot 0 with the root.
    sViewsWithIds.put(R.id.fragment_container, 1);
  }

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Starts at -1, with all bits set. The constructor's invalidateAll sets it to 1, executeBindings
   * resets it to 0, and hasPendingBindings reports whether it is non-zero.
   */
  public long mDirtyFlags = -1L;

  public InviteCallActivityBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
  }

  public InviteCallActivityBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    this.rootLayout = (FrameLayout) bindings[0];
    this.fragmentContainer = (FrameLayout) bindings[1];
    // Clears the tag the data binding layout leaves on the root, so setRootTag can store this
    // binding on the root view instead.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Accepts any variable id and ignores the value.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
