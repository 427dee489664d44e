/*
 * Data binding for the mobile-binding prompt dialog, holding a ConstraintLayout root and five
 * child views found in one pass of mapBindings. The long constructor casts each slot to the type
 * the superclass expects, which mixes carbon and platform widgets. A layout change that alters a
 * view's class therefore makes the cast fail at construction. The dirty flag is the binding's only
 * state, and no view is ever updated from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

/**
 * Binding with no variables for dialog_im_bind_mobile (the "bind your mobile number" prompt): it
 * only holds views, and executeBindings updates nothing.
 */
public class DialogImBindMobileBindingImpl extends DialogImBindMobileBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts to resolve.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; the other slots must match the casts in the constructor.
    sViewsWithIds.put(R.id.background, 1);
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(R.id.phone_icon, 3);
    sViewsWithIds.put(R.id.bind_hint, 4);
    sViewsWithIds.put(R.id.bind_button, 5);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogImBindMobileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 6 covers slot 0 and the five ids; a higher mapped index would fall outside the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DialogImBindMobileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order.
    super(bindingComponent, root, 0
        , (carbon.widget.ImageView) bindings[1]
        , (carbon.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root tag before setRootTag attaches this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the same lock that hasPendingBindings uses to read it.
        mDirtyFlags = 0x1L;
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

  /**
   * Every call returns true without storing anything.
   */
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
