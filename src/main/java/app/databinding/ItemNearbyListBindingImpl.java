/*
 * Binds one IMNearby value to a list row of three views. The nickname text is set directly, and
 * the distance and avatar go through static adapters in NearbyBindingAdapters. The value arrives
 * through setVariable under BR.item or through setNearby, which stores it, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags
 * under the lock, then writes all three views from the stored value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.ivp.core.api.model.IMNearby;
import com.welvidor.rongim.R;

import app.BR;
import app.nearby.NearbyBindingAdapters;

/**
 * Binds nearby (an IMNearby) to the row of item_nearby_list: its nickname, its distance
 * (nearbyDistance) and its avatar (nearbyAvatar). NearbyAdapter's BindingListAdapter hands every
 * row its value as BR.item, so the variable is taken under that id.
 */
public class ItemNearbyListBindingImpl extends ItemNearbyListBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_nearby_avatar, 1);
    sViewsWithIds.put(R.id.item_nearby_distance, 2);
    sViewsWithIds.put(R.id.item_nearby_nick, 3);
  }

  public ItemNearbyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root in 0, then avatar, distance and nickname in 1 to 3, as mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemNearbyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones start value, means a pass is pending.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts only BR.item; the value must be an IMNearby or null, or the cast throws.
    if (BR.item != variableId) return false;
    setNearby((IMNearby) variable);
    return true;
  }

  @Override
  public void setNearby(@Nullable IMNearby nearby) {
    this.mNearby = nearby;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll so it is not lost.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IMNearby nearby = mNearby;
    // Example: after setNearby, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the row is written.
    // With a null nearby nothing is written and the views keep their previous content, because the
    // flags were already cleared.
    if ((dirtyFlags & 0x3L) != 0 && nearby != null) {
      this.itemNearbyNick.setText(nearby.getNickname());
      // Distance and avatar are handed to the adapters as returned by the getters.
      NearbyBindingAdapters.setNearbyDistance(this.itemNearbyDistance, nearby.getDistance());
      NearbyBindingAdapters.setNearbyAvatar(this.itemNearbyAvatar, nearby.getAvatar());
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
