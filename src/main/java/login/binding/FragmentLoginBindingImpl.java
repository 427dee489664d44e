/*
 * Concrete binding for fragment_login with no variables. mapBindings gathers the root LinearLayout
 * into slot 0 and the four tagged views into slots 1 to 4, and the second constructor casts and
 * forwards them. The dirty flag only tracks one pending rebind, which executeBindings clears
 * without updating any view.
 */
package login.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.ivp.login.R;

/**
 * Binding with no variables: it only holds views, and executeBindings updates nothing.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots: btn_phone 1, other_login_way 2, login_way_view 3, privacy_check 4; the constructor
    // reorders them for the base class.
    sViewsWithIds.put(R.id.btn_phone, 1);
    sViewsWithIds.put(R.id.other_login_way, 2);
    sViewsWithIds.put(R.id.login_way_view, 3);
    sViewsWithIds.put(R.id.privacy_check, 4);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: four id slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the layout's view types, including the two custom widgets, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.welvidor.ivp.login.widget.LoginWayView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.welvidor.ivp.login.widget.ProtocolView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then stores this binding on root for
    // later bind calls.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used; it stays set, making hasPendingBindings true, until
        // executeBindings runs.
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
      // The layout declares no variables, so the value is never stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // Local field count is 0, so no change is ever handled here.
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
