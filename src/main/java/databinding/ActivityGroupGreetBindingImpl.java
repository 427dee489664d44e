/*
 * Concrete binding that maps a LinearLayout-rooted hierarchy onto the nine view fields of its base
 * class, with no variables and a single dirty bit. mapBindings fills a ten-slot array using the
 * id-to-slot table. The second constructor passes those slots to the base constructor in its
 * parameter order, tags the root and calls invalidateAll. hasPendingBindings then reports true
 * until executeBindings clears the bit.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.rongim.R;

/**
 * Binding with no variables: it only holds views, and executeBindings updates nothing.
 */
public class ActivityGroupGreetBindingImpl extends ActivityGroupGreetBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot for each id must agree with the bindings index cast below. For example, free_icon
    // is slot 7, which is why freeIcon, the first base parameter, reads bindings[7].
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.target_count_text, 2);
    sViewsWithIds.put(R.id.target_list, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.history_list, 5);
    sViewsWithIds.put(R.id.input_edit, 6);
    sViewsWithIds.put(R.id.free_icon, 7);
    sViewsWithIds.put(R.id.price_text, 8);
    sViewsWithIds.put(R.id.send_button, 9);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityGroupGreetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root at 0 plus the nine ids at 1 through 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ActivityGroupGreetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A slot holding the wrong view type would fail at its cast here, so this table and the casts
    // change together.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after every field is set. It marks the binding dirty and asks for a rebind.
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
      // No variables exist, so every id is accepted and ignored.
      return true;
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
      // With no variables or observed fields, clearing the bit is all a rebind does.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
