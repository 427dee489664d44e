/*
 * Binds the input bar layout to the view fields declared by ImInputBinding2, and adds the root
 * ConstraintLayout as mboundView0. The constructor finds 12 views by id and passes slots 1 to 11
 * to the superclass in its parameter order. With no variables or observed fields, the dirty flag
 * only records whether the first rebind has run, and executeBindings just clears it.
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

public class ImInputBarBinding extends ImInputBinding2 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, and ids take slots 1 to 11, so mapBindings is asked for 12 slots. For
    // example, im_input_edit sits in slot 9 and is the second view argument below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.voice_viewer, 1);
    sViewsWithIds.put(R.id.recording_icon, 2);
    sViewsWithIds.put(R.id.record_duration, 3);
    sViewsWithIds.put(R.id.input_type_switcher, 4);
    sViewsWithIds.put(R.id.input_type_voice, 5);
    sViewsWithIds.put(R.id.input_type_text, 6);
    sViewsWithIds.put(R.id.text_layout, 7);
    sViewsWithIds.put(R.id.im_input_bg, 8);
    sViewsWithIds.put(R.id.im_input_edit, 9);
    sViewsWithIds.put(R.id.voice_hint, 10);
    sViewsWithIds.put(R.id.im_input_send, 11);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public ImInputBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public ImInputBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the observed field count. Slots appear out of order because the list follows
    // ImInputBinding2's constructor parameters.
    super(bindingComponent, root, 0
        , (carbon.widget.ImageView) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageSwitcher) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag is cleared before setRootTag marks the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass only clears the flag and changes no view.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // A single bit is enough, because no variable needs its own flag.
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
    // Nothing is observed, so field changes never trigger a rebind.
    switch (localFieldId) {
      default: 
        return false;
    }
  }


  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
