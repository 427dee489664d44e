/*
 * Concrete binding that fills the eight view fields of its base class from a LinearLayout-rooted
 * hierarchy and tracks one dirty bit. mapBindings places each id-tagged view into a nine-slot
 * array by the table below. The second constructor passes the slots on, tags the root and calls
 * invalidateAll, which schedules a rebind whose executeBindings only clears the bit.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.natives.ivp.R;

public class ActivityMemberBindingImpl extends ActivityMemberBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Here the slots follow the alphabetical order of the base constructor's parameters, so
    // bindings[1] through bindings[8] are passed in sequence. Slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.pay_choose_view, 2);
    sViewsWithIds.put(R.id.pay_layout, 3);
    sViewsWithIds.put(R.id.privilege_recycler, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.upgrade_view, 6);
    sViewsWithIds.put(R.id.wx_pay_button, 7);
    sViewsWithIds.put(R.id.zfb_pay_button, 8);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root at 0 plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ActivityMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.welvidor.natives.ivp.member.buy.MemberPayChooseView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (com.welvidor.natives.ivp.member.buy.MemberUpgradeView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag bit used; hasPendingBindings stays true until executeBindings
        // resets it to zero.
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
      // No variables exist, so any id is accepted and nothing is stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observed fields, so every change notice is declined.
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is reset, because there is nothing to write into the views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
