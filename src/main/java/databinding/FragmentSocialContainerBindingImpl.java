/*
 * Connects the social container layout to its base binding. The id table gives five views slots 1
 * to 5, and mapBindings fills a six-entry array with the root at 0. The constructor reorders those
 * slots into the base's parameter list. With no variables or observed fields, the dirty flag only
 * marks that a pass is pending, and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.natives.ivp.R;

public class FragmentSocialContainerBindingImpl extends FragmentSocialContainerBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_view, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
    sViewsWithIds.put(R.id.red_packet_banner_container, 4);
    sViewsWithIds.put(R.id.unread_conversation_view, 5);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentSocialContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentSocialContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to field: 4 banner container, 1 status view, 2 tabs, 5 unread hint, 3 pager. A swapped
    // index here fails the cast at runtime or, for views of the same type, wires the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (android.view.View) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (com.welvidor.natives.ivp.audio.entry.UnreadConversationHintView) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // Taken under the same lock that invalidateAll and hasPendingBindings use, so a reader sees
    // either the set or the cleared value, never a torn one.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
