/*
 * Concrete data binding for the chat room input bar, with no bound variables. The static table
 * maps ten view ids to slots 1 to 10, and mapBindings fills an 11-slot array from the inflated
 * root. The constructor then casts those slots into the superclass view fields. The dirty flag
 * only records whether a pass is pending: executeBindings clears it without touching any view, so
 * invalidateAll and requestRebind only schedule an empty pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

/**
 * Binding with no variables for layout_chat_room_input_bar: it only holds views, and
 * executeBindings updates nothing.
 */
public class ImageInputBinding2Impl extends ImageInputBinding2 {

  /**
   * Null because the layout includes no other binding layouts; mapBindings receives it as is.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each key is a view id and each value is the slot in the bindings array where mapBindings
    // stores the view with that id.
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; the other slots must match the casts in the constructor.
    sViewsWithIds.put(R.id.input_switcher, 1);
    sViewsWithIds.put(R.id.im_input_voice, 2);
    sViewsWithIds.put(R.id.im_input_keyboard, 3);
    sViewsWithIds.put(R.id.im_input_edit, 4);
    sViewsWithIds.put(R.id.voice_hint, 5);
    sViewsWithIds.put(R.id.voice_touch_area, 6);
    sViewsWithIds.put(R.id.im_input_send, 7);
    sViewsWithIds.put(R.id.recording_layout, 8);
    sViewsWithIds.put(R.id.recording_icon, 9);
    sViewsWithIds.put(R.id.recording_time, 10);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ImageInputBinding2Impl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the array size: slot 0 for the root plus the ten tagged ids, so the highest slot, 10,
    // fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ImageInputBinding2Impl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageSwitcher) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        );
    // The root is held here because the superclass constructor takes no parameter for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag on the root before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so a first pass runs; here that pass only resets mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the single "rebind everything" bit, since there are no variable bits.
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
      // No variables are stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so every change report is declined with false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing to write to the views; clearing the flags makes hasPendingBindings report false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
