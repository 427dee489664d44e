/*
 * Resolves the settings screen's twenty id'd views and its ScrollView root in one pass over the
 * inflated tree, then hands them to ActivityIvpSettingBinding. The layout has no variables or
 * expressions, so the dirty flag only records that a rebind is pending, and executeBindings merely
 * resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.natives.ivp.R;

public class ActivityIvpSettingBindingImpl extends ActivityIvpSettingBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the alphabetical order of the base-class fields, not the id names:
    // ll_bind_mobile gets slot 3 because its field bindMobileItem sorts third. Adding a view needs
    // a new slot here, a matching cast in the second constructor and a larger count in the
    // mapBindings call.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.about_item, 1);
    sViewsWithIds.put(R.id.account_item, 2);
    sViewsWithIds.put(R.id.ll_bind_mobile, 3);
    sViewsWithIds.put(R.id.ll_bind_mobile_tip, 4);
    sViewsWithIds.put(R.id.ll_check_update, 5);
    sViewsWithIds.put(R.id.custom_notification_item, 6);
    sViewsWithIds.put(R.id.delete_account_item, 7);
    sViewsWithIds.put(R.id.exchange_code_item, 8);
    sViewsWithIds.put(R.id.feedback_item, 9);
    sViewsWithIds.put(R.id.btn_login_out, 10);
    sViewsWithIds.put(R.id.message_sound_item, 11);
    sViewsWithIds.put(R.id.tv_mobile, 12);
    sViewsWithIds.put(R.id.nickname_item, 13);
    sViewsWithIds.put(R.id.password_item, 14);
    sViewsWithIds.put(R.id.privacy_item, 15);
    sViewsWithIds.put(R.id.push_item, 16);
    sViewsWithIds.put(R.id.sex_item, 17);
    sViewsWithIds.put(R.id.teenager_item, 18);
    sViewsWithIds.put(R.id.tv_version, 19);
    sViewsWithIds.put(R.id.vip_item, 20);
  }

  // views
  @NonNull
  public final android.widget.ScrollView mboundView0;

  public ActivityIvpSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty-one slots are needed: the root in slot 0 plus the twenty ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  public ActivityIvpSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is watched, so onFieldChange never gets a
    // field to handle.
    super(bindingComponent, root, 0
        , (com.welvidor.natives.ivp.widget.CommonItem) bindings[1]
        , (com.welvidor.natives.ivp.widget.CommonItem) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.welvidor.natives.ivp.ui.SettingCheckBoxItem) bindings[6]
        , (com.welvidor.natives.ivp.widget.CommonItem) bindings[7]
        , (com.welvidor.natives.ivp.widget.CommonItem) bindings[8]
        , (com.welvidor.natives.ivp.widget.CommonItem) bindings[9]
        , (android.widget.Button) bindings[10]
        , (com.welvidor.natives.ivp.ui.SettingCheckBoxItem) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.welvidor.natives.ivp.widget.CommonItem) bindings[13]
        , (com.welvidor.natives.ivp.widget.CommonItem) bindings[14]
        , (com.welvidor.natives.ivp.ui.SettingCheckBoxItem) bindings[15]
        , (com.welvidor.natives.ivp.ui.SettingCheckBoxItem) bindings[16]
        , (com.welvidor.natives.ivp.widget.CommonItem) bindings[17]
        , (com.welvidor.natives.ivp.widget.CommonItem) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (com.welvidor.natives.ivp.ui.SettingCheckBoxItem) bindings[20]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // The root is located through its layout tag; once mapping is done that tag is cleared, and
    // setRootTag links the root view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this class ever sets.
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
      // Returns true for every id without storing anything.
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
      // Clearing the flag is the whole rebind; afterwards hasPendingBindings reports false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
