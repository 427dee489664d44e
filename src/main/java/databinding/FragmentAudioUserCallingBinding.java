/*
 * Base type for the caller's audio call screen layout: it exposes sixteen views with ids and one
 * nested binding for an included panel, plus the call view model as a bindable variable.
 * Subclasses supply setViewModel. The static inflate and bind overloads either inflate the layout
 * or wrap an existing root view. Each shorter overload adds the default component and delegates to
 * a longer one.
 */
package databinding;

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
 * Views of the caller's audio call screen (fragment_audio_user_calling), with the low-balance bar as its own binding and the call view model as variable.
 */
public abstract class FragmentAudioUserCallingBinding extends ViewDataBinding {
  /**
   * A view inside the root, not the root itself; the root has no field here and is held by the
   * subclass as mboundView0.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final android.widget.FrameLayout giftEffectContainer;

  @NonNull
  public final com.welvidor.natives.ivp.gift.AudioCallGiftMessageView giftMessageView;

  @NonNull
  public final android.widget.ImageView hangUpButton;

  @NonNull
  public final android.widget.ImageView hostAvatar;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView hostAvatarSvga;

  /**
   * Typed as a binding, not a view: the panel's own views are reached through this object, and the
   * subclass builds it from the included root view.
   */
  @NonNull
  public final app.binding.LayoutAudioInsufficientBinding insufficientPanel;

  @NonNull
  public final com.welvidor.natives.ivp.audio.widget.AudioLoading loading;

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
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.ImageView switchButton;

  @NonNull
  public final android.widget.TextView timerText;

  @NonNull
  public final android.widget.ImageView wxGiftIcon;

  /**
   * Protected, so only the subclass's setViewModel writes it; it stays null until a view model is
   * set.
   */
  @Bindable
  protected com.welvidor.natives.ivp.audio.calling.AudioCallingViewModel mViewModel;

  /**
   * Protected, so only a subclass builds it. _localFieldCount is the number of observable fields
   * the base tracks, and each view argument is stored as given, null included.
   */
  protected FragmentAudioUserCallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      android.widget.FrameLayout giftEffectContainer,
      com.welvidor.natives.ivp.gift.AudioCallGiftMessageView giftMessageView,
      android.widget.ImageView hangUpButton,
      android.widget.ImageView hostAvatar,
      com.opensource.svgaplayer.SVGAImageView hostAvatarSvga,
      app.binding.LayoutAudioInsufficientBinding insufficientPanel,
      com.welvidor.natives.ivp.audio.widget.AudioLoading loading,
      android.widget.TextView nickname,
      android.widget.LinearLayout panel,
      android.widget.ImageView panelToggle,
      android.widget.ImageView report,
      android.widget.ImageView speaker,
      android.widget.TextView statusText,
      android.widget.ImageView switchButton,
      android.widget.TextView timerText,
      android.widget.ImageView wxGiftIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.giftEffectContainer = giftEffectContainer;
    this.giftMessageView = giftMessageView;
    this.hangUpButton = hangUpButton;
    this.hostAvatar = hostAvatar;
    this.hostAvatarSvga = hostAvatarSvga;
    this.insufficientPanel = insufficientPanel;
    this.loading = loading;
    this.nickname = nickname;
    this.panel = panel;
    this.panelToggle = panelToggle;
    this.report = report;
    this.speaker = speaker;
    this.statusText = statusText;
    this.switchButton = switchButton;
    this.timerText = timerText;
    this.wxGiftIcon = wxGiftIcon;
  }

  /**
   * The one implementation here only stores the value in mViewModel, which getViewModel returns;
   * passing null clears it.
   */
  public abstract void setViewModel(@Nullable com.welvidor.natives.ivp.audio.calling.AudioCallingViewModel viewModel);

  @Nullable
  public com.welvidor.natives.ivp.audio.calling.AudioCallingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAudioUserCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater adds the new views to root when attachToRoot is true; otherwise it uses root
    // only to resolve the layout params of the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioUserCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioUserCallingBinding>inflateInternal(inflater, R.layout.fragment_audio_user_calling, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioUserCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioUserCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioUserCallingBinding>inflateInternal(inflater, R.layout.fragment_audio_user_calling, null, false, component);
  }

  public static FragmentAudioUserCallingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioUserCallingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated root of this layout; the cast relies on the library handing back
    // the binding for that layout id.
    return (FragmentAudioUserCallingBinding)bind(component, view, R.layout.fragment_audio_user_calling);
  }
}
