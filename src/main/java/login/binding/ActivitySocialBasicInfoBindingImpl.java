/*
 * Concrete binding for activity_social_basic_info with no variables. mapBindings collects the root
 * LinearLayout into slot 0 and the nine tagged views into slots 1 to 9; the second constructor
 * casts them and passes them to the base class in its parameter order. The dirty flag starts with
 * every bit set, invalidateAll narrows it to one pending rebind, and executeBindings clears it
 * without touching any view.
 */
package login.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.ivp.login.R;

/**
 * Binding of activity_social_basic_info: it holds the views; executeBindings updates nothing.
 */
public class ActivitySocialBasicInfoBindingImpl extends ActivitySocialBasicInfoBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order the ids are listed here: avatar 1, nickname 2, random nick 3,
    // sex chooser 4, gender 5, age container 6, age 7, age choose 8, confirm 9.
    sViewsWithIds.put(R.id.basic_avatar, 1);
    sViewsWithIds.put(R.id.basic_nickname, 2);
    sViewsWithIds.put(R.id.basic_random_nick, 3);
    sViewsWithIds.put(R.id.basic_sex_choose, 4);
    sViewsWithIds.put(R.id.basic_gender, 5);
    sViewsWithIds.put(R.id.basic_age_container, 6);
    sViewsWithIds.put(R.id.basic_age, 7);
    sViewsWithIds.put(R.id.basic_age_choose, 8);
    sViewsWithIds.put(R.id.basic_confirm, 9);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivitySocialBasicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the array size: nine id slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ActivitySocialBasicInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type the base class field expects; a layout view of another type
    // throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared after mapping, then setRootTag records this binding on root for
    // later lookups by bind.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag in use; it keeps hasPendingBindings true until executeBindings
        // resets it.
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
      // No variable is declared for this layout, so any value passed in is dropped.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (local field count 0), so every change is reported as not handled.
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
