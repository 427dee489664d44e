/*
 * Binds the profile screen by mapping the inflated view tree to fields, then pushing each
 * ProfileInfo from the view model's LiveData into the header, level, detail and fan/follow views,
 * mostly through ProfileBindingAdapters. Setting the view model sets dirty bit 0x2 and a LiveData
 * change sets bit 0x1. Either one schedules executeBindings, which clears the flags and rebinds
 * every view from the current value. The follow text and send-message row get click listeners that
 * call the view model. A null view model or null profile value leaves the text and image views as
 * they were.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.welvidor.ivp.core.api.model.ProfileInfo;

import com.welvidor.natives.ivp.R;

import profile.ProfileBindingAdapters;

/**
 * Binding of activity_profile: the views tagged binding_24..37 show viewModel.profileInfo through
 * ProfileBindingAdapters; profileInfo is local field 0, so each emission (follow/unfollow set it
 * again) rebinds.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts are mapped, so the include table stays null.
    sIncludes = null;
    // Each id's number is the slot mapBindings fills for the view with that id. The constructor
    // reads the same slots, e.g. back_button is slot 22, and bindings[22] is the first view passed
    // to the base constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.follow_text, 2);
    sViewsWithIds.put(R.id.fans_layout, 3);
    sViewsWithIds.put(R.id.focus_layout, 4);
    sViewsWithIds.put(R.id.badge_list, 5);
    sViewsWithIds.put(R.id.guard_num, 6);
    sViewsWithIds.put(R.id.guard_desc, 7);
    sViewsWithIds.put(R.id.guard_action, 8);
    sViewsWithIds.put(R.id.guard_empty, 9);
    sViewsWithIds.put(R.id.guard_list, 10);
    sViewsWithIds.put(R.id.love_num, 11);
    sViewsWithIds.put(R.id.love_desc, 12);
    sViewsWithIds.put(R.id.love_action, 13);
    sViewsWithIds.put(R.id.love_empty, 14);
    sViewsWithIds.put(R.id.love_list, 15);
    sViewsWithIds.put(R.id.gallery_layout, 16);
    sViewsWithIds.put(R.id.gallery_more, 17);
    sViewsWithIds.put(R.id.gallery_list, 18);
    sViewsWithIds.put(R.id.gift_list, 19);
    sViewsWithIds.put(R.id.gift_expand, 20);
    sViewsWithIds.put(R.id.toolbar, 21);
    sViewsWithIds.put(R.id.back_button, 22);
    sViewsWithIds.put(R.id.send_message_layout, 23);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;
  @NonNull
  public final android.widget.ImageView mboundView24;
  @NonNull
  public final android.widget.TextView mboundView25;
  @NonNull
  public final android.widget.TextView mboundView26;
  @NonNull
  public final android.widget.ImageView mboundView27;
  @NonNull
  public final android.widget.ImageView mboundView28;
  @NonNull
  public final android.widget.ImageView mboundView29;
  @NonNull
  public final android.widget.LinearLayout mboundView30;
  @NonNull
  public final android.widget.TextView mboundView31;
  @NonNull
  public final android.widget.TextView mboundView32;
  @NonNull
  public final android.widget.TextView mboundView33;
  @NonNull
  public final android.widget.TextView mboundView34;
  @NonNull
  public final android.widget.TextView mboundView35;
  @NonNull
  public final android.widget.TextView mboundView36;
  @NonNull
  public final android.widget.TextView mboundView37;

  public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 38 slots: slot 0 is the root, 1..23 are the id-mapped views above, and 24..37 are the tagged
    // views stored in mboundView24..37.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }

  public ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observable local fields. Slot 0 holds the profileInfo LiveData
    // registered in executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[22]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.widget.LinearLayout) bindings[23]
        , (androidx.appcompat.widget.Toolbar) bindings[21]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Tags only mark views for mapBindings. Once a view is held in a field its tag is cleared,
    // here and for slots 24..37 below.
    this.mboundView0.setTag(null);
    this.mboundView24 = (android.widget.ImageView) bindings[24];
    this.mboundView25 = (android.widget.TextView) bindings[25];
    this.mboundView26 = (android.widget.TextView) bindings[26];
    this.mboundView27 = (android.widget.ImageView) bindings[27];
    this.mboundView28 = (android.widget.ImageView) bindings[28];
    this.mboundView29 = (android.widget.ImageView) bindings[29];
    this.mboundView30 = (android.widget.LinearLayout) bindings[30];
    this.mboundView31 = (android.widget.TextView) bindings[31];
    this.mboundView32 = (android.widget.TextView) bindings[32];
    this.mboundView33 = (android.widget.TextView) bindings[33];
    this.mboundView34 = (android.widget.TextView) bindings[34];
    this.mboundView35 = (android.widget.TextView) bindings[35];
    this.mboundView36 = (android.widget.TextView) bindings[36];
    this.mboundView37 = (android.widget.TextView) bindings[37];
    // The range 24..37 must match the mboundView fields above and the slot count 38 passed to
    // mapBindings.
    for (int i = 24; i < 38; i++) {
      ((View) bindings[i]).setTag(null);
    }
    // Marks the root view with this binding so the binding can be found again from the view.
    setRootTag(root);
    // Schedules the first pass. Until a view model is set, that pass only clears both click
    // listeners and returns early.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the all-ones initial value is replaced by the single "all"
        // bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including 0x1 from a LiveData change not yet rebound.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted. For any other id nothing changes, and false tells the
    // caller this layout has no such variable.
    if (app.BR.viewModel == variableId) {
      setViewModel((profile.ProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable profile.ProfileViewModel viewModel) {
    // The new model is stored before the flag is set, so the scheduled pass reads it. Bit 0x2 is
    // ORed in, keeping any pending 0x1 or 0x4.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the profileInfo LiveData. Returning true makes the base class schedule a
    // rebind, while any other id returns false and is ignored.
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the values are read, so a change during this pass sets a bit
      // again and schedules another pass. Every pass rebinds all views, whichever bits were set.
      mDirtyFlags = 0;
    }
    // 关注 follows (or asks to unfollow), 发消息 opens the chat with the profile's user.
    final profile.ProfileViewModel viewModel = mViewModel;
    // With no view model both listeners become null, so taps do nothing. The lambdas capture this
    // local copy, so a later setViewModel only reaches them on the next pass.
    this.followText.setOnClickListener(viewModel == null ? null : v -> viewModel.toggleFollow());
    this.sendMessageLayout.setOnClickListener(viewModel == null ? null : v -> viewModel.shareProfile());
    LiveData<ProfileInfo> live = viewModel != null ? viewModel.getProfileInfo() : null;
    // Registering slot 0 before reading the value makes later emissions call onFieldChange(0,
    // ...). Passing null when there is no view model drops any earlier registration.
    updateLiveDataRegistration(0, live);
    final ProfileInfo info = live != null ? live.getValue() : null;
    // Before the first emission the value is null and the pass returns here. The views keep the
    // contents of the last non-null ProfileInfo, or the layout's defaults.
    if (info == null) {
      return;
    }
    // Adapters get either a single field or the whole ProfileInfo when they need several of its
    // fields. Plain strings go straight to setText.
    ProfileBindingAdapters.bindProfileAvatar(mboundView24, info.getAvatar());
    mboundView25.setText(info.getNickname());
    ProfileBindingAdapters.bindFormattedId(mboundView26, info);
    ProfileBindingAdapters.bindHostLevel(mboundView27, info);
    ProfileBindingAdapters.bindRichLevel(mboundView28, info);
    ProfileBindingAdapters.bindVipLevel(mboundView29, info.getVipLevel());
    ProfileBindingAdapters.bindHostInfoVisibility(mboundView30, info);
    mboundView31.setText(info.getBirthday());
    mboundView32.setText(info.getConstellation());
    mboundView33.setText(info.getHeight());
    mboundView34.setText(info.getBWH());
    mboundView35.setText(info.getBlood());
    // The follow text is a base-class view, not a tagged one, but it is rebound from the same
    // value so its state tracks each new ProfileInfo.
    ProfileBindingAdapters.bindFocusStatus(followText, info);
    ProfileBindingAdapters.bindFansNum(mboundView36, info.getFansNum());
    ProfileBindingAdapters.bindFocusNum(mboundView37, info.getFocusNum());
  }
  // dirty flags: 0x1 profileInfo, 0x2 viewModel, 0x4 all
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
