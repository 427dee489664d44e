/*
 * Binds a red packet layout to the view fields declared by ActivityRedPacketBinding, and adds only
 * a handle to its root layout. The constructor finds 21 views by id, passes all but the root to
 * the superclass in that class's parameter order, then tags the root and requests a first rebind.
 * There are no variables or observed fields, so the dirty flag only records whether that first
 * pass has run. executeBindings clears the flag and changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

public class FragmentRedPacketBinding extends ActivityRedPacketBinding {

  /**
   * With no included layouts, mapBindings finds views by id alone.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is left for the root, and ids fill slots 1 to 20, giving the 21 slots requested
    // below. For example, gold_num lands in slot 2 and reaches the superclass as its ninth view
    // argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.red_packet_toolbar, 1);
    sViewsWithIds.put(R.id.gold_num, 2);
    sViewsWithIds.put(R.id.recharge, 3);
    sViewsWithIds.put(R.id.content_bg, 4);
    sViewsWithIds.put(R.id.wishes_title, 5);
    sViewsWithIds.put(R.id.wishes_bg, 6);
    sViewsWithIds.put(R.id.wishes_editor, 7);
    sViewsWithIds.put(R.id.gold_amount_title, 8);
    sViewsWithIds.put(R.id.benefit_hint, 9);
    sViewsWithIds.put(R.id.gold_amount_group, 10);
    sViewsWithIds.put(R.id.gold_10000, 11);
    sViewsWithIds.put(R.id.gold_50000, 12);
    sViewsWithIds.put(R.id.gold_100000, 13);
    sViewsWithIds.put(R.id.packet_amount_title, 14);
    sViewsWithIds.put(R.id.packet_amount_group, 15);
    sViewsWithIds.put(R.id.packet_amount_8, 16);
    sViewsWithIds.put(R.id.packet_amount_12, 17);
    sViewsWithIds.put(R.id.packet_amount_20, 18);
    sViewsWithIds.put(R.id.send_red_packet, 19);
    sViewsWithIds.put(R.id.fee_hint, 20);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentRedPacketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  public FragmentRedPacketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the count of observed local fields. Arguments follow the superclass
    // constructor's order, not slot order, so a new view must go at the matching parameter
    // position.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioGroup) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RadioButton) bindings[17]
        , (android.widget.RadioButton) bindings[18]
        , (android.widget.RadioButton) bindings[16]
        , (android.widget.RadioGroup) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (carbon.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (carbon.widget.TextView) bindings[19]
        , (carbon.widget.ImageView) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    // The root is the only view this class stores itself. Its tag is cleared before setRootTag
    // marks the view with this binding.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single flag and schedules one executeBindings pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Only clears the flag, since there is nothing to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
    // True only between invalidateAll and the next executeBindings.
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
    // No local fields are observed, so every change is ignored and nothing is rebound.
    switch (localFieldId) {
      default: 
        return false;
    }
  }


  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
