/*
 * Concrete binding for dialog_audio_record. The first constructor calls mapBindings with eight
 * slots: the root at slot 0 and the seven views at the slots listed in sViewsWithIds. The second
 * constructor casts each slot into the matching base field. The one piece of state, mDirtyFlags,
 * is read and written under synchronized(this): invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings resets it to 0.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Binding with no variables for dialog_audio_record: it only holds views, and executeBindings updates
 * nothing.
 */
public class DialogAudioRecordBindingImpl extends DialogAudioRecordBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the bindings index that the second constructor reads. The slots run from 1
    // to 7 in the order of the base constructor's parameters.
    sViewsWithIds.put(R.id.action_text, 1);
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.hint_text, 3);
    sViewsWithIds.put(R.id.record_button, 4);
    sViewsWithIds.put(R.id.retake_button, 5);
    sViewsWithIds.put(R.id.seconds_label, 6);
    sViewsWithIds.put(R.id.submit_button, 7);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogAudioRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is one slot for the ConstraintLayout root plus one for each of the seven views that have
    // ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public DialogAudioRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on root after the root's own layout tag has been cleared, so the library
    // can return this binding for that view.
    setRootTag(root);
    // mDirtyFlags already holds its all-ones initializer, which runs after the super call;
    // invalidateAll overwrites it with 1 and schedules executeBindings.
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
      // No variables are stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the super call passes 0, so there is never a
    // change to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a rebind does here; after it, hasPendingBindings reports false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
