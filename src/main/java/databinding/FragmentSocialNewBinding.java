/*
 * Base type for the social nearby layout, exposing a banner view, a message wall view and the
 * layout's root as final fields. The static overloads inflate the layout or wrap an existing root.
 * Each shorter one supplies the default binding component and delegates until inflateInternal or
 * the library bind is called with the same layout id.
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
 * Views of fragment_social_new (SocialNearbyFragment): the root, banner, message wall and the social list container.
 */
public abstract class FragmentSocialNewBinding extends ViewDataBinding {
  @NonNull
  public final com.welvidor.natives.ivp.audio.entry.SocialBannerView declaredbanner;

  @NonNull
  public final com.welvidor.rongim.msgwall.MessageWallView messageWallView;

  /**
   * The subclass fills this with the layout's root (slot 0), so it is the same object as the root
   * view of this binding.
   */
  @NonNull
  public final android.widget.LinearLayout socialNewLayout;

  /**
   * Stores each view argument as given, null included; the local field count goes to the base for
   * observable tracking.
   */
  public FragmentSocialNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.welvidor.natives.ivp.audio.entry.SocialBannerView declaredbanner,
      com.welvidor.rongim.msgwall.MessageWallView messageWallView,
      android.widget.LinearLayout socialNewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.declaredbanner = declaredbanner;
    this.messageWallView = messageWallView;
    this.socialNewLayout = socialNewLayout;
  }

  @NonNull
  public static FragmentSocialNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSocialNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through to the inflater, so with attachToRoot true the new
    // views are added to root.
    return ViewDataBinding.<FragmentSocialNewBinding>inflateInternal(inflater, R.layout.fragment_social_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSocialNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSocialNewBinding>inflateInternal(inflater, R.layout.fragment_social_new, null, false, component);
  }

  public static FragmentSocialNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSocialNewBinding)bind(component, view, R.layout.fragment_social_new);
  }
}
