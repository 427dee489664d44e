/*
 * Fills the view fields of AccountLoginBinding from an inflated fragment_account_login tree. It
 * maps each view id to a fixed slot of an array and casts every slot to its field type. The
 * dirty-flag methods keep the base class's rebind cycle working: construction sets a flag and
 * requests a rebind, and executeBindings just clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.ivp.login.R;

/**
 * Binding with no variables: it only holds views, and executeBindings updates nothing.
 */
public class AccountLoginBindingImpl extends AccountLoginBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run 1 to 17 and slot 0 is the root. For example, R.id.et_account goes to slot 2, which
    // the constructor casts to EditText for etAccount.
    sViewsWithIds.put(R.id.account_login_layout, 1);
    sViewsWithIds.put(R.id.et_account, 2);
    sViewsWithIds.put(R.id.iv_clear_account, 3);
    sViewsWithIds.put(R.id.iv_account_arrow, 4);
    sViewsWithIds.put(R.id.tv_account_error, 5);
    sViewsWithIds.put(R.id.password_layout, 6);
    sViewsWithIds.put(R.id.et_password, 7);
    sViewsWithIds.put(R.id.iv_password_toggle, 8);
    sViewsWithIds.put(R.id.tv_password_error, 9);
    sViewsWithIds.put(R.id.btn_login, 10);
    sViewsWithIds.put(R.id.bottom_layout, 11);
    sViewsWithIds.put(R.id.login_way_view, 12);
    sViewsWithIds.put(R.id.protocol_view, 13);
    sViewsWithIds.put(R.id.page_hide_button, 14);
    sViewsWithIds.put(R.id.page_show_button, 15);
    sViewsWithIds.put(R.id.account_list_mask, 16);
    sViewsWithIds.put(R.id.rv_account_list, 17);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public AccountLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 slots cover the root plus the 17 ids in the table, so every index used below exists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public AccountLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because no observable is watched. Arguments follow the base
    // constructor's order, not slot order, so slot 16 comes first as accountListMask.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (com.welvidor.ivp.login.widget.LoginWayView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[6]
        , (com.welvidor.ivp.login.widget.ProtocolView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        );
    // Slot 0 is the layout root; a root of any other type would make this cast throw.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so DataBindingUtil.getBinding on that view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this class sets; any non-zero value counts as a pending pass.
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
      // Accepts every variable id and stores nothing, since the layout declares no variables.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
