/*
 * Concrete binding for profile_detail with no variables or observed fields. The two-argument
 * constructor has mapBindings fill a 33-slot array: slot 0 is the root ScrollView, and slots 1 to
 * 32 are the ids in sViewsWithIds. The three-argument constructor passes those slots to the base
 * class, records the root and schedules a rebind. After that only the dirty-flag methods do
 * anything, and executeBindings merely clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding of profile_detail: it holds the views; executeBindings updates nothing.
 */
public class ProfileDetailBindingImpl extends ProfileDetailBinding {
  /**
   * Null because this layout includes no other layouts that carry bindings of their own.
   */
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must stay in step with the bindings[] indices read in the constructor; for
    // example, R.id.tag_group goes to slot 32, which is read as bindings[32] for tagGroup.
    sViewsWithIds.put(R.id.avatar_layout, 1);
    sViewsWithIds.put(R.id.avatar_label, 2);
    sViewsWithIds.put(R.id.avatar, 3);
    sViewsWithIds.put(R.id.mobile, 4);
    sViewsWithIds.put(R.id.mobile_label, 5);
    sViewsWithIds.put(R.id.mobile_num, 6);
    sViewsWithIds.put(R.id.nickname, 7);
    sViewsWithIds.put(R.id.nickname_text, 8);
    sViewsWithIds.put(R.id.gender, 9);
    sViewsWithIds.put(R.id.voice_label, 10);
    sViewsWithIds.put(R.id.play_view, 11);
    sViewsWithIds.put(R.id.audio_record, 12);
    sViewsWithIds.put(R.id.friend_label, 13);
    sViewsWithIds.put(R.id.signature_layout, 14);
    sViewsWithIds.put(R.id.signature_editor, 15);
    sViewsWithIds.put(R.id.album_label, 16);
    sViewsWithIds.put(R.id.photo_edit, 17);
    sViewsWithIds.put(R.id.photo_list, 18);
    sViewsWithIds.put(R.id.video_edit, 19);
    sViewsWithIds.put(R.id.video_list, 20);
    sViewsWithIds.put(R.id.basic_label, 21);
    sViewsWithIds.put(R.id.age, 22);
    sViewsWithIds.put(R.id.height, 23);
    sViewsWithIds.put(R.id.job, 24);
    sViewsWithIds.put(R.id.education, 25);
    sViewsWithIds.put(R.id.house, 26);
    sViewsWithIds.put(R.id.marriage, 27);
    sViewsWithIds.put(R.id.hometown, 28);
    sViewsWithIds.put(R.id.income, 29);
    sViewsWithIds.put(R.id.tag_choose, 30);
    sViewsWithIds.put(R.id.tag_num, 31);
    sViewsWithIds.put(R.id.tag_group, 32);
  }

  // views
  @NonNull
  public final android.widget.ScrollView mboundView0;

  public ProfileDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 33 is the root's slot plus the 32 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  public ProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base class's alphabetical field order, so the indices jump around: age
    // is bindings[22], albumLabel bindings[16] and audioRecord bindings[12].
    super(bindingComponent, root, 0
        , (com.welvidor.ivp.core.widget.ProfileInfoItem) bindings[22]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[21]
        , (com.welvidor.ivp.core.widget.ProfileInfoItem) bindings[25]
        , (android.widget.TextView) bindings[13]
        , (com.welvidor.ivp.core.widget.ProfileInfoItem) bindings[9]
        , (com.welvidor.ivp.core.widget.ProfileInfoItem) bindings[23]
        , (com.welvidor.ivp.core.widget.ProfileInfoItem) bindings[28]
        , (com.welvidor.ivp.core.widget.ProfileInfoItem) bindings[26]
        , (com.welvidor.ivp.core.widget.ProfileInfoItem) bindings[29]
        , (com.welvidor.ivp.core.widget.ProfileInfoItem) bindings[24]
        , (com.welvidor.ivp.core.widget.ProfileInfoItem) bindings[27]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (com.welvidor.natives.ivp.profile.ProfileDetailAudioPlayView) bindings[11]
        , (android.widget.EditText) bindings[15]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[30]
        , (com.google.android.material.chip.ChipGroup) bindings[32]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Drops the tag the root was inflated with; setRootTag then attaches this binding to the root
    // so it can be found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers have already set mDirtyFlags to all ones; invalidateAll narrows it to 1
    // and requests the first rebind.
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
      // Returns true for every variableId without storing anything, because this binding holds no
      // variables.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the default branch exists: with zero observed fields, every change report returns false
    // and triggers no rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to copy into views, so running the bindings only clears the flag, and
      // hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
