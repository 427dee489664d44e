/*
 * Declares the four switches of the audio user setting layout and the viewModel variable that
 * drives them. The subclass stores the model and schedules a rebind in setViewModel; getViewModel
 * returns the last model set, or null before any is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.audio.setting.AudioSettingViewModel;

/**
 * Views of activity_audio_user_setting (AudioUserSettingActivity) and its variable viewModel. The
 * subclass implements setViewModel.
 */
public abstract class ActivityAudioUserSettingBinding extends ViewDataBinding {
  @NonNull
  public final Switch anonymousSwitch;

  @NonNull
  public final Switch audioDisturbModeSwitch;

  @NonNull
  public final Switch audioDisturbSwitch;

  @NonNull
  public final Switch disturbSwitch;

  @Bindable
  protected AudioSettingViewModel mViewModel;

  /**
   * The switches come in this order: anonymous, audio disturb mode, audio disturb, disturb.
   */
  public ActivityAudioUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch anonymousSwitch, Switch audioDisturbModeSwitch, Switch audioDisturbSwitch,
      Switch disturbSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anonymousSwitch = anonymousSwitch;
    this.audioDisturbModeSwitch = audioDisturbModeSwitch;
    this.audioDisturbSwitch = audioDisturbSwitch;
    this.disturbSwitch = disturbSwitch;
  }

  public abstract void setViewModel(@Nullable AudioSettingViewModel viewModel);

  @Nullable
  public AudioSettingViewModel getViewModel() {
    return mViewModel;
  }
}
