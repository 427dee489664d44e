/*
 * Abstract data binding for fragment_video_play, holding a loading ImageView, an AppCompat Toolbar
 * and an ExoPlayer PlayerView as final fields. Each inflate and bind overload supplies the layout
 * ID and a binding component, which is DataBindingUtil's default unless one is passed.
 * ViewDataBinding then builds the concrete subclass. The constructor takes the three views in
 * loadingView, toolbar, videoView order, and the subclass follows that order when casting its
 * slots.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Base binding for fragment_video_play (VideoPlayFragment): the player view, the loading
 * spinner image and the toolbar shown inside VideoPlayActivity.
 */
public abstract class FragmentVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PlayerView videoView;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * FragmentVideoPlayBindingImpl passes 0.
   */
  public FragmentVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingView, Toolbar toolbar, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil.setDefaultComponent,
    // or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_video_play under root, attaching only when attachToRoot is
    // true, and binds the result.
    return ViewDataBinding.<FragmentVideoPlayBinding>inflateInternal(inflater, R.layout.fragment_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's XML layout params are not applied.
    return ViewDataBinding.<FragmentVideoPlayBinding>inflateInternal(inflater, R.layout.fragment_video_play, null, false, component);
  }

  public static FragmentVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on fragment_video_play being bound to a subclass of this type.
    return (FragmentVideoPlayBinding)bind(component, view, R.layout.fragment_video_play);
  }
}
