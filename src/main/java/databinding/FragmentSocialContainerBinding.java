/*
 * Base type for the social container layout, exposing five of its views as final fields for the
 * screen code. The static overloads either inflate the layout or wrap an existing root. Each
 * shorter one fills in the default binding component and delegates to a longer one, ending in
 * inflateInternal or the library bind with the same layout id.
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
 * Views of fragment_social_container (SocialContainerFragment): status spacer, tabs, pager, red-packet banner container and the unread conversation hint.
 */
public abstract class FragmentSocialContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout redPacketBannerContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View statusView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final com.welvidor.natives.ivp.audio.entry.UnreadConversationHintView unreadConversationView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Parameters come in alphabetical field order, not in the slot order the subclass assigns, so
   * the subclass passes slot 4 first.
   */
  public FragmentSocialContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout redPacketBannerContainer,
      android.view.View statusView,
      com.google.android.material.tabs.TabLayout tabLayout,
      com.welvidor.natives.ivp.audio.entry.UnreadConversationHintView unreadConversationView,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redPacketBannerContainer = redPacketBannerContainer;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.unreadConversationView = unreadConversationView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentSocialContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSocialContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only to resolve the layout params of the inflated
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSocialContainerBinding>inflateInternal(inflater, R.layout.fragment_social_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSocialContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller adds the returned root to a container itself.
    return ViewDataBinding.<FragmentSocialContainerBinding>inflateInternal(inflater, R.layout.fragment_social_container, null, false, component);
  }

  public static FragmentSocialContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of fragment_social_container; the cast relies on the binding the
    // library returns for that layout id.
    return (FragmentSocialContainerBinding)bind(component, view, R.layout.fragment_social_container);
  }
}
