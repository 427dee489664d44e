/*
 * Declares the data-binding type for the R.layout.item_conversation_list1 conversation row and
 * holds its fifteen views as final fields. The concrete subclass supplies the views to the
 * constructor. The static inflate overloads all end in ViewDataBinding.inflateInternal with this
 * layout; the two-argument bind ends in ViewDataBinding.bind. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(); the ones that take a component are marked
 * deprecated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import carbon.widget.TextView;

import com.welvidor.rongim.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Abstract because the binding logic (dirty flags, rebinds) lives in the Impl subclass that
 * inflateInternal or bind produces.
 */
public abstract class ConversationItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout flItemConversationAvatar;

  @NonNull
  public final ImageView ivItemConversationAvatar;

  @NonNull
  public final ImageView ivItemConversationLevel;

  @NonNull
  public final ImageView ivItemConversationShield;

  @NonNull
  public final View lineItemConversation;

  @NonNull
  public final ImageView memberTag;

  /**
   * Imported TextView here is the carbon widget; the plain Android TextView fields are written
   * with their full package name.
   */
  @NonNull
  public final TextView operatorTag;

  @NonNull
  public final SVGAImageView svgaItemConversationAvatar;

  @NonNull
  public final ConstraintLayout tagLayout;

  /**
   * Plain android.widget.TextView, unlike operatorTag and tvItemConversationIntimate.
   */
  @NonNull
  public final android.widget.TextView tvItemConversationCount;

  @NonNull
  public final android.widget.TextView tvItemConversationDesc;

  /**
   * Carbon TextView like operatorTag.
   */
  @NonNull
  public final TextView tvItemConversationIntimate;

  @NonNull
  public final android.widget.TextView tvItemConversationNick;

  @NonNull
  public final android.widget.TextView tvItemConversationTime;

  @NonNull
  public final ImageView wxGiftIcon;

  /**
   * Subclasses must pass views in exactly this parameter order; _localFieldCount tells the
   * superclass how many observable fields to track, which the Impl passes as 0.
   */
  public ConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout flItemConversationAvatar, ImageView ivItemConversationAvatar,
      ImageView ivItemConversationLevel, ImageView ivItemConversationShield, View lineItemConversation,
      ImageView memberTag, TextView operatorTag, SVGAImageView svgaItemConversationAvatar,
      ConstraintLayout tagLayout, android.widget.TextView tvItemConversationCount,
      android.widget.TextView tvItemConversationDesc,
      TextView tvItemConversationIntimate, android.widget.TextView tvItemConversationNick,
      android.widget.TextView tvItemConversationTime, ImageView wxGiftIcon) {
    // The superclass must be constructed first; the fields below are only assigned, never looked
    // up again.
    super(_bindingComponent, _root, _localFieldCount);
    this.flItemConversationAvatar = flItemConversationAvatar;
    this.ivItemConversationAvatar = ivItemConversationAvatar;
    this.ivItemConversationLevel = ivItemConversationLevel;
    this.ivItemConversationShield = ivItemConversationShield;
    this.lineItemConversation = lineItemConversation;
    this.memberTag = memberTag;
    this.operatorTag = operatorTag;
    this.svgaItemConversationAvatar = svgaItemConversationAvatar;
    this.tagLayout = tagLayout;
    this.tvItemConversationCount = tvItemConversationCount;
    this.tvItemConversationDesc = tvItemConversationDesc;
    this.tvItemConversationIntimate = tvItemConversationIntimate;
    this.tvItemConversationNick = tvItemConversationNick;
    this.tvItemConversationTime = tvItemConversationTime;
    this.wxGiftIcon = wxGiftIcon;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent(), so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With root null and attachToRoot false, the row is inflated without a parent; passing a root
   * with attachToRoot true adds it to that parent.
   */
  @NonNull
  @Deprecated
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the layout id is fixed here; the parent, the attach choice and the component come from
    // the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_conversation_list1, root, attachToRoot, component)
        ;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is always null and attachment false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_conversation_list1, null, false, component)
        ;
  }

  /**
   * The view must be the root of an item_conversation_list1 layout; the component comes from
   * DataBindingUtil.getDefaultComponent().
   */
  public static ConversationItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view has to carry the conversation row layout.
    return (ConversationItemBinding)bind(component, view, R.layout.item_conversation_list1);
  }
}
