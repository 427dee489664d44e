/*
 * Concrete binding for fragment_phone_login. The public constructor lets mapBindings fill a
 * seven-slot array from the root and the ids in sViewsWithIds. The array constructor then casts
 * the slots into the six base fields, reusing slot 0 both as contentLayout and as mboundView0,
 * then tags the root and invalidates. No variables or observed fields exist, so executeBindings
 * only clears mDirtyFlags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.ivp.login.R;

/**
 * Binding of fragment_phone_login: it holds the views; executeBindings updates nothing.
 */
public class FragmentPhoneLoginBindingImpl extends FragmentPhoneLoginBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // content_layout is the root (slot 0); slot 1 stays unused.
    sViewsWithIds.put(R.id.phone_input, 2);
    sViewsWithIds.put(R.id.clear_phone, 3);
    sViewsWithIds.put(R.id.error_tip, 4);
    sViewsWithIds.put(R.id.request_code_button, 5);
    sViewsWithIds.put(R.id.protocol_view, 6);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public FragmentPhoneLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots cover indices 0 to 6, and 6 is the highest slot registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FragmentPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the superclass parameters: clear icon 3, root 0, error 4, phone 2,
    // protocol 6, button 5.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (com.welvidor.ivp.login.widget.ProtocolView) bindings[6]
        , (android.widget.Button) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 and calling requestRebind schedules one executeBindings.
        // hasPendingBindings stays true until that call runs.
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
    // No observable fields are registered, so every change notification falls to the default
    // branch and is reported as unhandled.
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
