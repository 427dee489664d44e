/*
 * Declares the views of one conversation list row and two bindable variables: the row's
 * ConversationInfo item and a View. A concrete subclass fills and binds them. Rows are created
 * through the inflate overloads, which all reach ViewDataBinding.inflateInternal with
 * R.layout.item_conversation_list, or by wrapping an existing view with bind. setItem and setView
 * are left to the subclass, and the getters here only return the stored fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.conversationlist.ConversationInfo;

import com.welvidor.rongim.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Each field is final and set once in the constructor, so a row's views are reached without any
 * lookup by id.
 */
public abstract class ItemConversationListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView shieldIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final SVGAImageView svgaAvatar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final carbon.widget.TextView intimateText;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView timeText;

  /**
   * setItem is abstract. Writing this field directly only changes what getItem returns and touches
   * no view in the code shown here.
   */
  @Bindable
  public ConversationInfo mItem;

  @Bindable
  public View mView;

  /**
   * Parameter names differ from the field names; the assignments below pair them. For example,
   * ivItemConversationAvatar becomes avatarImage and tvItemConversationNick becomes nickText.
   */
  public ItemConversationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flItemConversationAvatar, ImageView ivItemConversationAvatar, ImageView ivItemConversationLevel,
      ImageView ivItemConversationShield, View lineItemConversation, SVGAImageView svgaItemConversationAvatar,
      TextView tvItemConversationCount, TextView tvItemConversationDesc,
      carbon.widget.TextView tvItemConversationIntimate, TextView tvItemConversationNick,
      TextView tvItemConversationTime) {
    // The binding component, root and observed field count go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarFrame = flItemConversationAvatar;
    this.avatarImage = ivItemConversationAvatar;
    this.levelIcon = ivItemConversationLevel;
    this.shieldIcon = ivItemConversationShield;
    this.lineView = lineItemConversation;
    this.svgaAvatar = svgaItemConversationAvatar;
    this.countText = tvItemConversationCount;
    this.descText = tvItemConversationDesc;
    this.intimateText = tvItemConversationIntimate;
    this.nickText = tvItemConversationNick;
    this.timeText = tvItemConversationTime;
  }

  public abstract void setItem(@Nullable ConversationInfo item);

  @Nullable
  public ConversationInfo getItem() {
    return mItem;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  /**
   * Inflates with no parent and without attaching, using the default component. The caller must
   * add the returned root to a container.
   */
  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object extraComponent) {
    // The layout id fixes what is inflated. With a null parent, no parent layout params apply to
    // the row's root.
    return ViewDataBinding.<ItemConversationListBinding>inflateInternal(inflater, R.layout.item_conversation_list, null, false, extraComponent);
  }

  /**
   * When attachToRoot is true the row is added to root. Passing the parent with false still lets
   * the inflater apply its layout params.
   */
  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extraComponent) {
    return ViewDataBinding.<ItemConversationListBinding>inflateInternal(inflater, R.layout.item_conversation_list, root, attachToRoot, extraComponent);
  }

  /**
   * Wraps a view already inflated from item_conversation_list, using the default component.
   */
  public static ItemConversationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConversationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create. The cast assumes the view
    // came from this layout.
    return (ItemConversationListBinding) ViewDataBinding.bind(component, view, R.layout.item_conversation_list);
  }
}
