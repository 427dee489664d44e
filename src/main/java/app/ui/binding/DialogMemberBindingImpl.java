/*
 * Binds the member dialog's views to fields: the static table gives each view id a slot from 1 to
 * 12, and mapBindings walks the root's tree into an array of 13 by that table. The constructor
 * casts the slots into the base fields and keeps slot 0 as the root LinearLayout. With no
 * variables or observed fields, the only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.natives.ivp.R;

public class DialogMemberBindingImpl extends DialogMemberBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so only the ids below are collected.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(R.id.days, 3);
    sViewsWithIds.put(R.id.degrade_hint, 4);
    sViewsWithIds.put(R.id.member_name, 5);
    sViewsWithIds.put(R.id.price, 6);
    sViewsWithIds.put(R.id.privilege_list, 7);
    sViewsWithIds.put(R.id.subtitle, 8);
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.upgrade_view, 10);
    sViewsWithIds.put(R.id.wx_pay, 11);
    sViewsWithIds.put(R.id.zfb_pay, 12);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public DialogMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 13 is root slot 0 plus the twelve mapped views; adding a view needs both a new slot and
    // a larger size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public DialogMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (com.welvidor.natives.ivp.member.buy.MemberUpgradeView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1 after construction, so a binding pass is pending until
    // executeBindings runs.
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
    // Every id reaches default, since the local field count is 0 and nothing is observed.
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
