/*
 * Builds an ActivityVideoBinding from a three-slot view map and accepts the viewModel variable
 * through setVariable. Storing the view model changes no dirty bit and requests no rebind, so the
 * dirty flags only track the constructor's invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Binding for activity_video: holds the views and the view model; no view is bound from an
 * expression (the activity shows and hides the list itself).
 */
public class ActivityVideoBindingImpl extends ActivityVideoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds the RecyclerView and slot 2 the empty-state layout. The second constructor
    // passes them in the opposite order because the base constructor takes nonVideoLayout first,
    // in alphabetical order.
    sViewsWithIds.put(R.id.video_recycler_view, 1);
    sViewsWithIds.put(R.id.non_video_layout, 2);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public ActivityVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are needed: the root in slot 0 plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root is located through its layout tag; once mapping is done that tag is cleared, and
    // setRootTag links the root view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only nonzero value assigned in this class; the constructor's call replaces the
      // all-ones start value with it.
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
    // Only BR.viewModel is accepted and any other id returns false. A value of the wrong class for
    // that id makes the cast throw ClassCastException.
    if (app.BR.viewModel == variableId) {
      setViewModel((app.video.VideoUploadViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.video.VideoUploadViewModel viewModel) {
    // No view reads the variable, so it is only stored.
    this.mViewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is no observed field to report a change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind; no view reads from the view model.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
