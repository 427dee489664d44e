/*
 * Turns an inflated activity_cashier_desk tree into an ActivityCashierDeskBinding: the public
 * constructor collects the views with mapBindings and the private one casts and stores them. The
 * dirty flag starts as all ones, is set to a single bit by invalidateAll and is cleared by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding of activity_cashier_desk with no variables: it only holds views, and executeBindings
 * updates nothing. The root (slot 0) is found by its layout tag, the others by their ids.
 */
public class ActivityCashierDeskBindingImpl extends ActivityCashierDeskBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the three id views take slots 1 to 3.
    sViewsWithIds.put(R.id.balance_text, 1);
    sViewsWithIds.put(R.id.pay_way_view, 2);
    sViewsWithIds.put(R.id.pay_button, 3);
  }

  public ActivityCashierDeskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root and the three id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityCashierDeskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (com.welvidor.natives.ivp.common.pay.PayWayGroup) bindings[2]
        , (android.widget.Button) bindings[3]
        );
    // cashierDeskRoot was set from bindings[0] by the parent constructor, so this clears the
    // root's layout tag.
    this.cashierDeskRoot.setTag(null);
    // Records this binding on the root so DataBindingUtil can later return it for that view.
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        // True from construction until executeBindings runs, since both the start value and
        // invalidateAll leave the flag non-zero.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // The layout declares no variables.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
