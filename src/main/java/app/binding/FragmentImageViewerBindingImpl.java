/*
 * Concrete data binding for fragment_image_viewer with no variables and no observed fields. The
 * two-argument constructor maps the view tree into a two-slot array, with the root FrameLayout at
 * 0 and the image at 1. The three-argument constructor then casts the slots into fields, tags the
 * root and marks everything dirty. mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, all under the object's lock.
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
 * Binding with no variables for fragment_image_viewer: it only holds views, and executeBindings
 * updates nothing.
 */
public class FragmentImageViewerBindingImpl extends FragmentImageViewerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view ID to its slot in the bindings array handed to the constructor.
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; slot 1 must match the cast in the constructor.
    sViewsWithIds.put(R.id.image, 1);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public FragmentImageViewerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 is the slot count: the root plus the one ID in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentImageViewerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    // Slot 0 holds the root, cast to FrameLayout; any other root type would throw
    // ClassCastException.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so that a later bind on the same view can find it.
    setRootTag(root);
    // Runs after the field initializers, so it replaces the all-ones initial mDirtyFlags with 0x1
    // and schedules a rebind.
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
      // Any nonzero flag bit counts as pending; only executeBindings sets the flags back to zero.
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
    // Returns false for every ID because the binding observes no fields.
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
