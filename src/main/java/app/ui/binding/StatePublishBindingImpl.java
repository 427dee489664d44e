/*
 * Concrete binding for activity_state_publish that has no variables or observed fields, so its
 * whole job is finding views and tracking a single dirty flag. The public constructor maps the
 * tagged views into a 14-slot array via sViewsWithIds and forwards them to the superclass in slot
 * order. invalidateAll marks the binding dirty and asks for a rebind, executeBindings just clears
 * the flag, and hasPendingBindings reports whether that has happened yet.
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
 * Binding with no variables for activity_state_publish: it only holds views, and executeBindings updates nothing.
 */
public class StatePublishBindingImpl extends StatePublishBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slot indexes in the array from mapBindings. Slot 0 is left
    // for the root, so 13 ids plus the root give the size of 14 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.delete_voice, 2);
    sViewsWithIds.put(R.id.media_recycler_view, 3);
    sViewsWithIds.put(R.id.publish_button, 4);
    sViewsWithIds.put(R.id.publish_text, 5);
    sViewsWithIds.put(R.id.record_button, 6);
    sViewsWithIds.put(R.id.record_hint, 7);
    sViewsWithIds.put(R.id.record_layout, 8);
    sViewsWithIds.put(R.id.record_time, 9);
    sViewsWithIds.put(R.id.text_count, 10);
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.voice_layout, 12);
    sViewsWithIds.put(R.id.voice_play_layout, 13);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public StatePublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public StatePublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (androidx.appcompat.widget.Toolbar) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (com.welvidor.natives.ivp.widget.StateAudioPlayView) bindings[13]
        );
    // Slot 0 is the layout root, held here because the superclass has no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on root so it can be found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 marks the single pending rebind; requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * This initializer runs right after the superclass constructor returns, so the constructor's
   * later invalidateAll replaces the all-ones value with 1.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
