/*
 * Concrete binding for item_audio_call_history. Two bits of mDirtyFlags drive updates: setItem
 * sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears both under the lock before
 * it touches any view. mapBindings places the avatar and nickname in slots 1 and 2, and slot 0
 * holds the root.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.welvidor.ivp.core.api.model.History;
import com.welvidor.natives.ivp.R;

import app.BR;

/**
 * Binds item (a History) to the row: its nickname as text, its avatar loaded into the image.
 */
public class ItemAudioCallHistoryBindingImpl extends ItemAudioCallHistoryBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.nickname, 2);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ItemAudioCallHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root at 0, the avatar at 1 and the nickname at 2, matching sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemAudioCallHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces any pending bits with 0x2 alone. executeBindings tests the mask 0x3, so
        // the rebind still happens even if the item bit was dropped.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only BR.item is accepted; for any other id nothing is stored and false is returned.
    if (BR.item == variableId) {
      setItem((History) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable History item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding are told that item changed before the rebind is scheduled.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the flags are copied and cleared under the lock, a setItem that arrives while the
      // views update sets a new bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    History item = mItem;
    // Example: after construction and then setItem, the flags are 0x2 | 0x1 = 0x3, so the test
    // passes. If item is null nothing is written, and the row keeps whatever it showed before.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      this.nickname.setText(item.getNickname());
      // Glide ties the request to the avatar's context and replaces any earlier load into the same
      // ImageView.
      Glide.with(this.avatar.getContext()).load(item.getAvatar()).into(this.avatar);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
