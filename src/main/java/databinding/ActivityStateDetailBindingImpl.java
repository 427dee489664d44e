/*
 * Creates the state detail binding from a 9-slot view mapping. Slot 0 is the keyboard-switch root
 * layout and slots 1..8 are the id-mapped views handed to the base class. The binding has no
 * variables or observables, so its single dirty flag only records that invalidateAll requested a
 * pass, and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.natives.ivp.R;

public class ActivityStateDetailBindingImpl extends ActivityStateDetailBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These numbers fix the constructor casts, e.g. emoji_view at 8 is read as bindings[8] into
    // the IMEmotionView parameter.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.list_view, 2);
    sViewsWithIds.put(R.id.input, 3);
    sViewsWithIds.put(R.id.emoji_button, 4);
    sViewsWithIds.put(R.id.send_button, 5);
    sViewsWithIds.put(R.id.kb_panel, 6);
    sViewsWithIds.put(R.id.emoji_panel, 7);
    sViewsWithIds.put(R.id.emoji_view, 8);
  }

  // views
  @NonNull
  public final cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout mboundView0;

  public ActivityStateDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root plus eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ActivityStateDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[7]
        , (com.welvidor.natives.ivp.chatroom.ui.IMEmotionView) bindings[8]
        , (android.widget.EditText) bindings[3]
        , (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    // The root must be a KPSwitchRootLinearLayout; any other root type makes this cast throw
    // ClassCastException.
    this.mboundView0 = (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Nothing is stored, and true is returned for any id.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields exist, so field changes are never handled.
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
