/*
 * Concrete binding for fragment_user_matching with no variables and no observed fields. Its public
 * constructor collects the root and fifteen id-tagged views into a 16-slot array, using
 * sViewsWithIds to give each id its slot. It then hands them to UserMatchingFragmentBinding in
 * that class's parameter order. invalidateAll sets the one dirty flag and requests a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yiqizhumeng.wm.R;

/**
 * Binding with no variables for fragment_user_matching: it only holds views, and executeBindings
 * updates nothing. The root is userMatchingRoot.
 */
public class UserMatchingFragmentBindingImpl extends UserMatchingFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; slots 1 to 15 must match the casts in the constructor.
    sViewsWithIds.put(R.id.pulsator, 1);
    sViewsWithIds.put(R.id.mine_avatar, 2);
    sViewsWithIds.put(R.id.avatar_group, 3);
    sViewsWithIds.put(R.id.avatar_01, 4);
    sViewsWithIds.put(R.id.avatar_02, 5);
    sViewsWithIds.put(R.id.avatar_03, 6);
    sViewsWithIds.put(R.id.avatar_04, 7);
    sViewsWithIds.put(R.id.avatar_05, 8);
    sViewsWithIds.put(R.id.avatar_06, 9);
    sViewsWithIds.put(R.id.matching, 10);
    sViewsWithIds.put(R.id.matching_hint, 11);
    sViewsWithIds.put(R.id.matching_countdown, 12);
    sViewsWithIds.put(R.id.match_fee_hint_top, 13);
    sViewsWithIds.put(R.id.match_fee_hint_bottom, 14);
    sViewsWithIds.put(R.id.stop_match, 15);
  }

  public UserMatchingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is one slot for the root plus the fifteen entries of sViewsWithIds; mapBindings fills the
    // slots from the views under root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public UserMatchingFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order.
    super(bindingComponent, root, 0
        , (carbon.widget.ImageView) bindings[4]
        , (carbon.widget.ImageView) bindings[5]
        , (carbon.widget.ImageView) bindings[6]
        , (carbon.widget.ImageView) bindings[7]
        , (carbon.widget.ImageView) bindings[8]
        , (carbon.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (carbon.widget.TextView) bindings[14]
        , (carbon.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (pl.bclogic.pulsator4droid.library.PulsatorLayout) bindings[1]
        , (carbon.widget.TextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the tag left on the root view before setRootTag attaches this binding to it.
    this.userMatchingRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that executeBindings runs once after construction.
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
      // Any non-zero value means executeBindings has not run since the last invalidateAll.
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
    // The local field count passed to the superclass is 0, so no field is observed and every
    // change is reported as unhandled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to update; only the flag is reset, which ends the pending state that
      // hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
