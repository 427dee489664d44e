/*
 * Connects the views of the red packet rank layout to the fields of ActivityRedPacketRankBinding.
 * A static table gives each view with an ID its slot in the array that mapBindings builds. The
 * second constructor hands those slots to the base class and keeps the root ConstraintLayout here.
 * The binding holds no variables, so the dirty-flag methods only set and clear a single bit, and
 * executeBindings changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.rongim.R;

public class ActivityRedPacketRankBindingImpl extends ActivityRedPacketRankBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, and each R.id maps to the index the constructor reads. The values 1 to 8
    // here must match the casts below, and 9 in mapBindings is the array length.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bg, 1);
    sViewsWithIds.put(R.id.status_and_toolbar_container, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.rank_second, 4);
    sViewsWithIds.put(R.id.rank_first, 5);
    sViewsWithIds.put(R.id.rank_third, 6);
    sViewsWithIds.put(R.id.refresh_layout, 7);
    sViewsWithIds.put(R.id.rank_list, 8);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityRedPacketRankBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ActivityRedPacketRankBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.welvidor.rongim.redpacket.rank.RedPacketRankTopView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.welvidor.rongim.redpacket.rank.RedPacketRankTopView) bindings[4]
        , (com.welvidor.rongim.redpacket.rank.RedPacketRankTopView) bindings[6]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root. setRootTag then links root to this
    // binding so that later bind calls on the same view return it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones value from the field initializer with the single bit 0x1. The pass
        // that requestRebind schedules only clears it again.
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
