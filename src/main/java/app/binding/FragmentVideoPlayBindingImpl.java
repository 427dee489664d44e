/*
 * Concrete data binding for fragment_video_play that has no variables and observes no fields, so
 * it only keeps views and a dirty flag. Construction maps the tree into four slots: the root
 * FrameLayout at 0, and the loading image, toolbar and player at 1 to 3. It passes the three views
 * to the superclass, then tags the root and marks itself dirty. invalidateAll, hasPendingBindings
 * and executeBindings set, test and clear mDirtyFlags under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding with no variables for fragment_video_play: it only holds views, and executeBindings
 * updates nothing.
 */
public class FragmentVideoPlayBindingImpl extends FragmentVideoPlayBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry maps a view ID to its index in the bindings array.
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; slots 1-3 must match the casts in the constructor.
    sViewsWithIds.put(R.id.loading_view, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.video_view, 3);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public FragmentVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the array size: the root plus the three IDs in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
        );
    // The root is read from slot 0 as a FrameLayout; any other root type throws
    // ClassCastException.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Associates the root view with this binding, so a later bind on it can reuse this instance.
    setRootTag(root);
    // Field initializers have run by now, so this overwrites the all-ones start value of
    // mDirtyFlags with 0x1 and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work while any flag bit is set. That holds from construction or
      // invalidateAll until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables are stored.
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
      // Clearing the flags is all a rebind does, since no view has bound data.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
