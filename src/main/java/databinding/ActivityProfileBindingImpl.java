package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welvidor.natives.ivp.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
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

  public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  public ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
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
    boolean variableSet = true;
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
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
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
    // 关注 follows (or asks to unfollow), 发消息 opens the chat with the profile's user.
    final profile.ProfileViewModel viewModel = mViewModel;
    this.followText.setOnClickListener(viewModel == null ? null : v -> viewModel.toggleFollow());
    this.sendMessageLayout.setOnClickListener(viewModel == null ? null : v -> viewModel.shareProfile());
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
