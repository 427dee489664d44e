/*
 * Declares typed handles to the views of the conversation screen layout, two bindable variables (a
 * follow relation and a conversation view model), and the static calls that create or attach a
 * binding. Callers either inflate the layout through one of the inflate overloads, which all end
 * in ViewDataBinding.inflateInternal with R.layout.fragment_conversation, or wrap an existing view
 * with bind. The concrete subclass receives every view through the constructor and implements
 * setRelation and setViewModel, which store the value, mark it dirty and schedule a rebind. The
 * getters here only return the stored fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.im.BaseFollowViewModel;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.welvidor.natives.ivp.chatroom.ui.IMEmotionView;
import com.welvidor.natives.ivp.common.widget.QuickMatchEntryView;
import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.rongim.R;
import com.welvidor.rongim.conversation.ConversationViewModel;
import com.welvidor.rongim.widget.input.IMInputView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Each field is final and set once in the constructor, so callers reach a view through a field
 * instead of a lookup by id. Three of them, civilizedLayout, earningHintLayout and
 * messageCostHintLayout, are bindings of included layouts rather than plain views.
 */
public abstract class FragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCivilizedBinding civilizedLayout;

  @NonNull
  public final Toolbar conversationToolbar;

  @NonNull
  public final ImageView coupleIcon;

  @NonNull
  public final ConstraintLayout coupleLayout;

  @NonNull
  public final TextView coupleLevel;

  @NonNull
  public final LayoutImEarningHintBinding earningHintLayout;

  @NonNull
  public final carbon.widget.TextView focus;

  @NonNull
  public final FrameLayout focusLayout;

  @NonNull
  public final FrameLayout hintLayout;

  @NonNull
  public final IMEmotionView imEmotionView;

  @NonNull
  public final FrameLayout imGiftContainer;

  @NonNull
  public final IMInputView imInput;

  @NonNull
  public final KPSwitchPanelLinearLayout imKbPanel;

  @NonNull
  public final KPSwitchRootRelativeLayout imKbRoot;

  @NonNull
  public final View imTouchView;

  @NonNull
  public final ImageView ivConversationMore;

  @NonNull
  public final StrokeTextView limitedTaskAwardAvailableTag;

  @NonNull
  public final StrokeTextView limitedTaskAwardCountdown;

  @NonNull
  public final ConstraintLayout limitedTaskLayout;

  @NonNull
  public final CustomShapePagerIndicator loopingIndicator;

  @NonNull
  public final LoopingViewPager loopingPager;

  @NonNull
  public final ImFocusHintBinding messageCostHintLayout;

  @NonNull
  public final FrameLayout messageHintLayout;

  @NonNull
  public final carbon.widget.ImageView mineAvatar;

  @NonNull
  public final carbon.widget.ImageView peerAvatar;

  @NonNull
  public final QuickMatchEntryView quickMatchEntry;

  @NonNull
  public final RecyclerView recyclerMessageList;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final SVGAImageView svgaGiftView;

  /**
   * Read by the subclass's click callback when the focus view is clicked. Assign it through
   * setRelation, because writing the field directly skips the dirty flag and the rebind request.
   */
  @Bindable
  public BaseFollowViewModel mRelation;

  /**
   * Source of the input bar's visibility. Set it through setViewModel so the subclass flags the
   * change and rebinds. A direct write changes only what getViewModel returns.
   */
  @Bindable
  public ConversationViewModel mViewModel;

  /**
   * Takes each view the subclass has already located, in this fixed parameter order. A new view
   * must be added both here and at the matching position in the subclass's super call.
   */
  public FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCivilizedBinding civilizedLayout, Toolbar conversationToolbar, ImageView coupleIcon,
      ConstraintLayout coupleLayout, TextView coupleLevel,
      LayoutImEarningHintBinding earningHintLayout, carbon.widget.TextView focus, FrameLayout focusLayout,
      FrameLayout hintLayout, IMEmotionView imEmotionView, FrameLayout imGiftContainer,
      IMInputView imInput, KPSwitchPanelLinearLayout imKbPanel, KPSwitchRootRelativeLayout imKbRoot,
      View imTouchView, ImageView ivConversationMore, StrokeTextView limitedTaskAwardAvailableTag,
      StrokeTextView limitedTaskAwardCountdown, ConstraintLayout limitedTaskLayout,
      CustomShapePagerIndicator loopingIndicator, LoopingViewPager loopingPager,
      ImFocusHintBinding messageCostHintLayout, FrameLayout messageHintLayout, carbon.widget.ImageView mineAvatar,
      carbon.widget.ImageView peerAvatar, QuickMatchEntryView quickMatchEntry, RecyclerView recyclerMessageList,
      ConstraintLayout rightLayout, SVGAImageView svgaGiftView) {
    // The binding component, root view and count of observed local fields pass to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.civilizedLayout = civilizedLayout;
    this.conversationToolbar = conversationToolbar;
    this.coupleIcon = coupleIcon;
    this.coupleLayout = coupleLayout;
    this.coupleLevel = coupleLevel;
    this.earningHintLayout = earningHintLayout;
    this.focus = focus;
    this.focusLayout = focusLayout;
    this.hintLayout = hintLayout;
    this.imEmotionView = imEmotionView;
    this.imGiftContainer = imGiftContainer;
    this.imInput = imInput;
    this.imKbPanel = imKbPanel;
    this.imKbRoot = imKbRoot;
    this.imTouchView = imTouchView;
    this.ivConversationMore = ivConversationMore;
    this.limitedTaskAwardAvailableTag = limitedTaskAwardAvailableTag;
    this.limitedTaskAwardCountdown = limitedTaskAwardCountdown;
    this.limitedTaskLayout = limitedTaskLayout;
    this.loopingIndicator = loopingIndicator;
    this.loopingPager = loopingPager;
    this.messageCostHintLayout = messageCostHintLayout;
    this.messageHintLayout = messageHintLayout;
    this.mineAvatar = mineAvatar;
    this.peerAvatar = peerAvatar;
    this.quickMatchEntry = quickMatchEntry;
    this.recyclerMessageList = recyclerMessageList;
    this.rightLayout = rightLayout;
    this.svgaGiftView = svgaGiftView;
  }

  /**
   * Implemented by the subclass. A null value is accepted and stored like any other.
   */
  public abstract void setRelation(@Nullable BaseFollowViewModel RelationVM);

  @Nullable
  public BaseFollowViewModel getRelation() {
    return mRelation;
  }

  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component. The caller
   * must add the returned root view to a container itself.
   */
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object extraComponent) {
    // The layout id fixes what is inflated. A null parent means no parent layout params are
    // applied to the root.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, null, false, extraComponent);
  }

  /**
   * Same as the four-argument form with the default component. When attachToRoot is true, the
   * inflated root is added to root.
   */
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extraComponent) {
    // Passing the parent with attachToRoot false still lets the inflater apply the parent's layout
    // params, leaving the add to the caller.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, extraComponent);
  }

  /**
   * Wraps a view already inflated from fragment_conversation, using the default component.
   */
  public static FragmentConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for the view. The cast
    // assumes the view really came from this layout.
    return (FragmentConversationBinding) ViewDataBinding.bind(component, view, R.layout.fragment_conversation);
  }
}
