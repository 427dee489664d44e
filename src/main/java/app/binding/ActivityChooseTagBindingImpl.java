/*
 * Looks up the four views of activity_choose_tag once, in the constructor, and passes them up to
 * ActivityChooseTagBinding. Because the layout binds no variables and observes no fields,
 * setVariable, onFieldChange and executeBindings only keep the dirty-flag bookkeeping.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.natives.ivp.sdk.R;

public class ActivityChooseTagBindingImpl extends ActivityChooseTagBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-to-slot map for mapBindings; slot 0 is the root, so the four ids use slots 1 to 4.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.selected_count_text, 2);
    sViewsWithIds.put(R.id.hobby_chip_group, 3);
    sViewsWithIds.put(R.id.character_appearance_chip_group, 4);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityChooseTagBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root and the four id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityChooseTagBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order; for example character_appearance_chip_group was
    // given slot 4, so bindings[4] comes first.
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.ChipGroup) bindings[4]
        , (com.google.android.material.chip.ChipGroup) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the root's layout tag now that mapBindings has found it.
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
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so every change reports false and triggers no rebind.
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
