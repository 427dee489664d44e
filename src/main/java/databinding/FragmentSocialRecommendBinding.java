/*
 * Base type for the social recommend layout, exposing four of its views as final fields for the
 * screen code. The static overloads inflate the layout or wrap an already inflated root. Each
 * shorter one fills in the default binding component and delegates to a longer one, and all of
 * them reach inflateInternal or the library bind with fragment_social_recommend.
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
 * Views of fragment_social_recommend (SocialRecommendFragment): the message wall, the refresh layout, its recommend list and the banner.
 */
public abstract class FragmentSocialRecommendBinding extends ViewDataBinding {
  @NonNull
  public final com.welvidor.rongim.msgwall.MessageWallView messageWall;

  /**
   * Only the view is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.welvidor.natives.ivp.audio.entry.SocialBannerView socialBanner;

  /**
   * Parameters follow alphabetical field order, so the subclass passes slot 2 first and slot 1
   * last.
   */
  public FragmentSocialRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.welvidor.rongim.msgwall.MessageWallView messageWall,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      com.welvidor.natives.ivp.audio.entry.SocialBannerView socialBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageWall = messageWall;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.socialBanner = socialBanner;
  }

  @NonNull
  public static FragmentSocialRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSocialRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSocialRecommendBinding>inflateInternal(inflater, R.layout.fragment_social_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSocialRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach; the caller adds the returned root to a container itself.
    return ViewDataBinding.<FragmentSocialRecommendBinding>inflateInternal(inflater, R.layout.fragment_social_recommend, null, false, component);
  }

  public static FragmentSocialRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout; the cast relies on the library returning the binding
    // for that layout id.
    return (FragmentSocialRecommendBinding)bind(component, view, R.layout.fragment_social_recommend);
  }
}
