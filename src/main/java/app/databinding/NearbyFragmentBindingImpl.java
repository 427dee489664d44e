/*
 * Concrete binding for the nearby screen; it binds only the hint's visibility. setViewModel stores
 * the view model and sets dirty bit 0x2, invalidateAll sets 0x4, and onFieldChange sets bit 0 when
 * the observed LiveData reports a change. Each pass re-reads getHintVisibility and re-registers
 * that LiveData as local field 0, so its later values schedule a rebind once a lifecycle owner is
 * set. The pass then applies the current value to nearbyHint when that value is non-null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.nearby.NearbyViewModel;
import com.welvidor.rongim.R;

/**
 * Binding of fragment_nearby: each visibility LiveData of the view model drives its view; the observed
 * LiveData are local fields 0..0, so a change rebinds.
 */
public class NearbyFragmentBindingImpl extends NearbyFragmentBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.nearby_hint, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public NearbyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root in 0, and back button, hint and list in 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public NearbyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 reserves one observed field, slot 0, for the hint visibility LiveData.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is accepted; other ids return false.
    if (app.BR.viewModel == variableId) {
      setViewModel((NearbyViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable NearbyViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only field, so only id 0 sets a bit: 1L << 0 is 0x1.
    if (localFieldId >= 0 && localFieldId < 1) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The pass does not check which bits were set; every pass reads the view model again.
      mDirtyFlags = 0;
    }
    final NearbyViewModel vm = mViewModel;
    LiveData<Integer> live0 = vm != null ? vm.getHintVisibility() : null;
    // Registering null for field 0 drops the earlier observation, so a null or replaced view model
    // stops updates from the old LiveData.
    updateLiveDataRegistration(0, live0);
    Integer value0 = live0 != null ? live0.getValue() : null;
    // While the LiveData holds no value, the hint's visibility is left as it is.
    if (value0 != null) {
      // The Integer is unboxed and passed to setVisibility, so it should be one of the View
      // visibility constants such as View.GONE.
      nearbyHint.setVisibility(value0);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
