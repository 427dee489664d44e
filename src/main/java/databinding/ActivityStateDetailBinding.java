/*
 * Exposes the state detail layout's views for the screen code to wire up itself. These are the
 * toolbar, the scrolling content area, the comment input with its emoji toggle and send button,
 * and the panel hosting the emoji view. The static factories resolve activity_state_detail through
 * ViewDataBinding.inflateInternal or bind, using DataBindingUtil's default component when none is
 * passed. No variable or observable is declared.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Views of activity_state_detail (StateDetailActivity): toolbar, the state container in its scroll view, the comment input with its emoji switch and send button, and the keyboard/emoji panel.
 */
public abstract class ActivityStateDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView emojiButton;

  @NonNull
  public final android.widget.FrameLayout emojiPanel;

  @NonNull
  public final com.welvidor.natives.ivp.chatroom.ui.IMEmotionView emojiView;

  @NonNull
  public final android.widget.EditText input;

  /**
   * Keyboard-switching panel from the kpswitch library. The layout's root is the matching
   * KPSwitchRootLinearLayout, held by the subclass.
   */
  @NonNull
  public final cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout kbPanel;

  @NonNull
  public final androidx.core.widget.NestedScrollView listView;

  @NonNull
  public final android.widget.TextView sendButton;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The subclass passes the views from slots 4, 7, 8, 3, 6, 2, 5 and 1 in this parameter order.
   */
  public ActivityStateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView emojiButton,
      android.widget.FrameLayout emojiPanel,
      com.welvidor.natives.ivp.chatroom.ui.IMEmotionView emojiView,
      android.widget.EditText input,
      cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout kbPanel,
      androidx.core.widget.NestedScrollView listView,
      android.widget.TextView sendButton,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiButton = emojiButton;
    this.emojiPanel = emojiPanel;
    this.emojiView = emojiView;
    this.input = input;
    this.kbPanel = kbPanel;
    this.listView = listView;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStateDetailBinding>inflateInternal(inflater, R.layout.activity_state_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation; the caller must attach the returned root.
    return ViewDataBinding.<ActivityStateDetailBinding>inflateInternal(inflater, R.layout.activity_state_detail, null, false, component);
  }

  public static ActivityStateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_state_detail.
    return (ActivityStateDetailBinding)bind(component, view, R.layout.activity_state_detail);
  }
}
