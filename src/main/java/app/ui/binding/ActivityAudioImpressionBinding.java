/*
 * Holds the six views of the audio impression layout by their ids and offers two ways to get such
 * a holder: inflating activity_audio_impression, or binding a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout, and the overloads
 * without a component pass DataBindingUtil's default one; bind does the same for an existing view.
 * The subclass's constructor sets each field once, with the views it found, and none of them
 * changes after that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Views of activity_audio_impression (AudioImpressionActivity).
 */
public abstract class ActivityAudioImpressionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatar;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView avatarSvga;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final com.google.android.material.chip.ChipGroup chipGroup;

  @NonNull
  public final android.widget.TextView nickname;

  @NonNull
  public final android.widget.Button submit;

  /**
   * The views arrive in the field order of this class; _localFieldCount tells the base how many
   * observable fields the subclass tracks.
   */
  public ActivityAudioImpressionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatar,
      com.opensource.svgaplayer.SVGAImageView avatarSvga,
      android.widget.ImageView back,
      com.google.android.material.chip.ChipGroup chipGroup,
      android.widget.TextView nickname,
      android.widget.Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarSvga = avatarSvga;
    this.back = back;
    this.chipGroup = chipGroup;
    this.nickname = nickname;
    this.submit = submit;
  }

  @NonNull
  public static ActivityAudioImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static ActivityAudioImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioImpressionBinding>inflateInternal(inflater, R.layout.activity_audio_impression, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAudioImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioImpressionBinding>inflateInternal(inflater, R.layout.activity_audio_impression, null, false, component);
  }

  /**
   * The view must have been inflated from activity_audio_impression, since the cast takes the base
   * result to be this layout's binding.
   */
  public static ActivityAudioImpressionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioImpressionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioImpressionBinding)bind(component, view, R.layout.activity_audio_impression);
  }
}
