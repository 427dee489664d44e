/*
 * Exposes seventeen views of fragment_audio_host_calling as final fields and provides static
 * factories that inflate that layout or wrap a view already inflated from it. The fields include
 * answer and decline images, hang-up and speaker images, status, duration and nickname text, three
 * LinearLayouts, a FrameLayout, the gift message and loading views, and an avatar shown both as an
 * ImageView and as an SVGAImageView. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms. Those give the layout id to
 * ViewDataBinding.inflateInternal or bind, which create the concrete subclass and fill the fields
 * through the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Views of the answering side's audio call screen (fragment_audio_host_calling): caller avatar and name, status and duration, answer/decline and speaker/hang-up rows, panel and gift views.
 */
public abstract class FragmentAudioHostCallingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView accept;

  @NonNull
  public final android.widget.LinearLayout answerLayout;

  @NonNull
  public final android.widget.TextView callStatus;

  @NonNull
  public final android.widget.LinearLayout chattingLayout;

  @NonNull
  public final android.widget.FrameLayout controllerContainer;

  @NonNull
  public final android.widget.ImageView decline;

  @NonNull
  public final android.widget.TextView duration;

  @NonNull
  public final com.welvidor.natives.ivp.gift.AudioCallGiftMessageView giftMessageView;

  @NonNull
  public final android.widget.ImageView hangUp;

  @NonNull
  public final com.welvidor.natives.ivp.audio.widget.AudioLoading loadingView;

  @NonNull
  public final android.widget.TextView nickname;

  @NonNull
  public final android.widget.LinearLayout panel;

  @NonNull
  public final android.widget.ImageView panelToggle;

  @NonNull
  public final android.widget.ImageView report;

  @NonNull
  public final android.widget.ImageView speaker;

  @NonNull
  public final android.widget.ImageView userAvatar;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView userAvatarSvga;

  /**
   * Protected, so only subclasses fill the fields; the seventeen views come in field-name order,
   * matching slots 1 to 17 in the subclass, and same-typed neighbours such as the ImageViews would
   * still compile if swapped.
   */
  protected FragmentAudioHostCallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView accept,
      android.widget.LinearLayout answerLayout,
      android.widget.TextView callStatus,
      android.widget.LinearLayout chattingLayout,
      android.widget.FrameLayout controllerContainer,
      android.widget.ImageView decline,
      android.widget.TextView duration,
      com.welvidor.natives.ivp.gift.AudioCallGiftMessageView giftMessageView,
      android.widget.ImageView hangUp,
      com.welvidor.natives.ivp.audio.widget.AudioLoading loadingView,
      android.widget.TextView nickname,
      android.widget.LinearLayout panel,
      android.widget.ImageView panelToggle,
      android.widget.ImageView report,
      android.widget.ImageView speaker,
      android.widget.ImageView userAvatar,
      com.opensource.svgaplayer.SVGAImageView userAvatarSvga) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.answerLayout = answerLayout;
    this.callStatus = callStatus;
    this.chattingLayout = chattingLayout;
    this.controllerContainer = controllerContainer;
    this.decline = decline;
    this.duration = duration;
    this.giftMessageView = giftMessageView;
    this.hangUp = hangUp;
    this.loadingView = loadingView;
    this.nickname = nickname;
    this.panel = panel;
    this.panelToggle = panelToggle;
    this.report = report;
    this.speaker = speaker;
    this.userAvatar = userAvatar;
    this.userAvatarSvga = userAvatarSvga;
  }

  @NonNull
  public static FragmentAudioHostCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root lends layout params to the inflated view and becomes its parent only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioHostCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioHostCallingBinding>inflateInternal(inflater, R.layout.fragment_audio_host_calling, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioHostCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the fragment's root comes back detached
    // for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioHostCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioHostCallingBinding>inflateInternal(inflater, R.layout.fragment_audio_host_calling, null, false, component);
  }

  public static FragmentAudioHostCallingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioHostCallingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the shared bind path, which is keyed on fragment_audio_host_calling.
    return (FragmentAudioHostCallingBinding)bind(component, view, R.layout.fragment_audio_host_calling);
  }
}
