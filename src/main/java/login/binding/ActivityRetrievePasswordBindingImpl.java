/*
 * Concrete binding for activity_retrieve_password with no variables. mapBindings fills a six-slot
 * array from the ids in sViewsWithIds, slot 0 being the root LinearLayout, and the second
 * constructor casts each slot to its view type and hands them to the base class. invalidateAll
 * marks one rebind due; executeBindings only clears that mark.
 */
package login.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.ivp.login.R;

/**
 * Binding with no variables: it only holds views, and executeBindings updates nothing.
 */
public class ActivityRetrievePasswordBindingImpl extends ActivityRetrievePasswordBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 hold toolbar, phone, password, code_status and verification_code; the 6 given
    // to mapBindings leaves slot 0 for the root.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.phone, 2);
    sViewsWithIds.put(R.id.password, 3);
    sViewsWithIds.put(R.id.code_status, 4);
    sViewsWithIds.put(R.id.verification_code, 5);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public ActivityRetrievePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ActivityRetrievePasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type in the layout; a mismatch throws ClassCastException while
    // the binding is built.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.EditText) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Setting the flag and calling requestRebind schedules the first, empty, pass of
    // executeBindings.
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
      // True from construction or invalidateAll until executeBindings runs.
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
    // With a local field count of 0 nothing is observed, so every change is reported as not
    // handled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No variables exist, so the pass only resets the dirty flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
