/*
 * Concrete binding for the conversation screen. It locates every view in the inflated tree, hands
 * them to the base class, and keeps the input bar's visibility and the focus view's click wired to
 * the two variables. Setters and the included civilized layout each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under a lock and updates only
 * the views whose bits are set. The focus view's click runs through a single listener back into
 * _internalCallbackOnClick, which calls follow on the current relation. The included binding is
 * invalidated, rebound and given the lifecycle owner together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.im.BaseFollowViewModel;

import com.welvidor.rongim.R;
import com.welvidor.rongim.conversation.ConversationViewModel;

import app.click2.SourceClickListener;

public class FragmentConversationBindingImpl extends FragmentConversationBinding implements SourceClickListener.ClickCallback {
  /**
   * Tells mapBindings that slot 1 (hintLayout) contains an include of layout_civilized whose
   * binding goes into slot 7, out of 29 slots in total.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(29);
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * One listener serves the focus view. It is built once in the constructor with this binding as
   * its callback and source id 1.
   */
  @Nullable
  public final android.view.View.OnClickListener callback;

  static {
    sIncludes.setIncludes(1, new String[] {"layout_civilized"}, new int[] {7}, new int[] {R.layout.layout_civilized});
    // Maps view ids to slots. Slots 0 to 4 are missing because those views are found by their
    // binding tags, and slot 7 is filled by the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_cost_hint_layout, 5);
    sViewsWithIds.put(R.id.earning_hint_layout, 6);
    sViewsWithIds.put(R.id.conversation_toolbar, 8);
    sViewsWithIds.put(R.id.couple_layout, 9);
    sViewsWithIds.put(R.id.peer_avatar, 10);
    sViewsWithIds.put(R.id.couple_icon, 11);
    sViewsWithIds.put(R.id.couple_level, 12);
    sViewsWithIds.put(R.id.mine_avatar, 13);
    sViewsWithIds.put(R.id.iv_conversation_more, 14);
    sViewsWithIds.put(R.id.recycler_message_list, 15);
    sViewsWithIds.put(R.id.right_layout, 16);
    sViewsWithIds.put(R.id.quick_match_entry, 17);
    sViewsWithIds.put(R.id.limited_task_layout, 18);
    sViewsWithIds.put(R.id.limited_task_award_available_tag, 19);
    sViewsWithIds.put(R.id.limited_task_award_countdown, 20);
    sViewsWithIds.put(R.id.looping_pager, 21);
    sViewsWithIds.put(R.id.looping_indicator, 22);
    sViewsWithIds.put(R.id.im_touch_view, 23);
    sViewsWithIds.put(R.id.focus_layout, 24);
    sViewsWithIds.put(R.id.im_gift_container, 25);
    sViewsWithIds.put(R.id.im_kbPanel, 26);
    sViewsWithIds.put(R.id.im_emotion_view, 27);
    sViewsWithIds.put(R.id.svgaGiftView, 28);
  }

  public FragmentConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and fills a 29-slot array, using sIncludes for the included
    // layout and sViewsWithIds for plain ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  public FragmentConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count, reserving local field 0 for the included civilized
    // binding. Slots 5 and 6 hold the roots of the two hint layouts, and each one is wrapped with
    // its own bind call when present.
    super(bindingComponent, root, 1
        , (app.databinding.LayoutCivilizedBinding) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[12]
        , bindings[6] != null ? app.databinding.LayoutImEarningHintBinding.bind((android.view.View) bindings[6]) : null
        , (carbon.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[24]
        , (android.widget.FrameLayout) bindings[1]
        , (com.welvidor.natives.ivp.chatroom.ui.IMEmotionView) bindings[27]
        , (android.widget.FrameLayout) bindings[25]
        , (com.welvidor.rongim.widget.input.IMInputView) bindings[4]
        , (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[26]
        , (cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout) bindings[0]
        , (android.view.View) bindings[23]
        , (android.widget.ImageView) bindings[14]
        , (com.welvidor.natives.ivp.common.widget.StrokeTextView) bindings[19]
        , (com.welvidor.natives.ivp.common.widget.StrokeTextView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator) bindings[22]
        , (com.asksira.loopingviewpager.LoopingViewPager) bindings[21]
        , bindings[5] != null ? app.databinding.ImFocusHintBinding.bind((android.view.View) bindings[5]) : null
        , (android.widget.FrameLayout) bindings[2]
        , (carbon.widget.ImageView) bindings[13]
        , (carbon.widget.ImageView) bindings[10]
        , (com.welvidor.natives.ivp.common.widget.QuickMatchEntryView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[28]
        );
    // Registers the included binding so its changes reach onFieldChange as local field id 0.
    setContainedBinding(this.civilizedLayout);

    // Clears the tags that mapBindings used to find slots 0 to 4. The root then receives this
    // binding's own tag.
    this.focus.setTag(null);
    this.hintLayout.setTag(null);
    this.imInput.setTag(null);
    this.imKbRoot.setTag(null);
    this.messageHintLayout.setTag(null);

    setRootTag(root);
    // Created before invalidateAll, so the first executeBindings has a listener to attach.
    this.callback = new SourceClickListener(this, 1);
    // Sets only bit 0x8, which forces both the listener and the visibility to be set on the first
    // pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a setter running during this pass sets a
      // fresh bit. That bit is handled by the next rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults to 0, which is View.VISIBLE, so a null view model leaves the input bar shown.
    int viewModelImInputVisibility = 0;
    ConversationViewModel viewModel = mViewModel;

    // 0xc covers the viewModel bit (0x4) and the initial bit (0x8). Example: after setViewModel
    // alone the flags are 0x4; 0x4 & 0xc is non-zero, so visibility is refreshed.
    if ((dirtyFlags & 0xcL) != 0) {
      if (viewModel != null) {
        // read viewModel.getBlockedViewVisibility()
        viewModelImInputVisibility = viewModel.getBlockedViewVisibility();
      }
    }
    // In the same example, 0x4 & 0x8 is zero, so the listener is not set again. It needs no
    // refresh because it reads mRelation at click time.
    if ((dirtyFlags & 0x8L) != 0) {
      this.focus.setOnClickListener(callback);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.imInput.setVisibility(viewModelImInputVisibility);
    }
    // Runs the included binding's pending work in the same pass, whatever bits were set here.
    executeBindingsOn(civilizedLayout);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Overwrites rather than ORs the flags. 0x8 alone is enough because every mask tested in
          // executeBindings contains it.
          mDirtyFlags = 0x8L;
    }
    civilizedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, so a caller waiting for no pending
    // bindings waits for both.
    if (civilizedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes lifecycle-aware data under the same owner.
    civilizedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // Each branch casts to the variable's type, so a value of another type throws
    // ClassCastException. An unknown id returns false to show the value was not applied.
    if (app.BR.relation == variableId) {
      setRelation((BaseFollowViewModel) variable);
    }
    else if (app.BR.viewModel == variableId) {
      setViewModel((ConversationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRelation(@Nullable BaseFollowViewModel RelationVM) {
    this.mRelation = RelationVM;
    synchronized(this) {
      // Bit 0x2 is never tested in executeBindings. A new relation takes effect on the next click,
      // because the handler reads mRelation directly.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(app.BR.relation);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ConversationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 makes the next executeBindings call getBlockedViewVisibility again.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(app.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed field, registered by setContainedBinding.
    switch (localFieldId) {
      case 0 :
        return onLayoutCivilizedChanged((app.databinding.LayoutCivilizedBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onLayoutCivilizedChanged(app.databinding.LayoutCivilizedBinding CivilizedLayout, int fieldId) {
    // Only a change of the whole included binding sets bit 0x1, and returning true asks the base
    // class to rebind. Any other field id returns false.
    if (fieldId == app.BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
        return true;
    }
        return false;
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // relation != null
    boolean relationJavaLangObjectNull = false;
    // relation
    BaseFollowViewModel relation = mRelation;

    // sourceId is not checked because only one listener exists. A click does nothing until a
    // relation has been set.
    relationJavaLangObjectNull = (relation) != (null);
    if (relationJavaLangObjectNull) {
      // Uses whichever relation is current at click time, not the one present when the listener
      // was attached.
      relation.follow();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): civilizedLayout
      flag 1 (0x2L): relation
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
