/*
 * Data binding for the call-fee hint dialog that places the root and five child views in slots and
 * keeps a single dirty flag. The short constructor lets mapBindings walk the inflated tree once,
 * using sViewsWithIds to put each id in its slot. The long constructor then casts the slots to the
 * superclass fields, tags the root and invalidates. invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under the instance lock.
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
 * Binding with no variables for dialog_call_fee_hint: it only holds views, and executeBindings
 * updates nothing.
 */
public class DialogCallFeeHintBindingImpl extends DialogCallFeeHintBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no include tags in this layout, so mapBindings has no included bindings to build.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; slots 1 to 5 must match the casts in the constructor.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.fee_text, 2);
    sViewsWithIds.put(R.id.hide_fee_check_box, 3);
    sViewsWithIds.put(R.id.cancel_button, 4);
    sViewsWithIds.put(R.id.confirm_button, 5);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public DialogCallFeeHintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six is the slot count: the root plus the five mapped ids. It must cover every index the long
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DialogCallFeeHintBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared here and then set by setRootTag, which records this binding on the
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty bit this binding uses.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables are stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever handled.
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
