/*
 * Builds the required-info binding from an 8-slot mapping. Slot 0 is the root LinearLayout and
 * slots 1..7 are the id-mapped views handed to the base class. Setting the view model stores it,
 * sets dirty bit 0x1 and schedules a pass, while invalidateAll sets bit 0x2. executeBindings only
 * clears the flags, so a pass changes no view and registers no observable.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.ivp.login.R;

/**
 * Binding of activity_required_info: it holds the views, and the view model it is given (the layout binds no expression to it).
 */
public class ActivityRequiredInfoBindingImpl extends ActivityRequiredInfoBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These numbers fix the casts in the constructor, e.g. age_slider at 4 is read as bindings[4]
    // into the Slider parameter.
    sViewsWithIds.put(R.id.man, 1);
    sViewsWithIds.put(R.id.woman, 2);
    sViewsWithIds.put(R.id.age_value, 3);
    sViewsWithIds.put(R.id.age_slider, 4);
    sViewsWithIds.put(R.id.nickname_input, 5);
    sViewsWithIds.put(R.id.random_nickname, 6);
    sViewsWithIds.put(R.id.submit, 7);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityRequiredInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivityRequiredInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, since nothing is observed.
    super(bindingComponent, root, 0
        , (com.google.android.material.slider.Slider) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[7]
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
        // 0x2 is the invalidate-all bit, distinct from the 0x1 set when the view model changes.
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
    // The variable id is not checked. Any id with a null or RequiredInfoViewModel value is stored,
    // e.g. setVariable(anyId, null) clears the model and returns true. A value of any other type
    // returns false and stores nothing.
    if (variable == null || variable instanceof com.welvidor.ivp.login.info.RequiredInfoViewModel) {
      setViewModel((com.welvidor.ivp.login.info.RequiredInfoViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.welvidor.ivp.login.info.RequiredInfoViewModel viewModel) {
    // Stored before the flag is set, so the pass that requestRebind schedules sees the new model.
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    requestRebind();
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
      // Clearing the flags is all a pass does; the stored view model is not read here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
