/*
 * Finds the four switches and the root layout of an inflated activity_audio_user_setting and keeps
 * them in step with the model. mDirtyFlags keeps one bit per reason to rebind: the low bits for
 * the LiveData fields, 0x20 for a new viewModel and 0x40 for a full invalidate. executeBindings
 * takes and clears these bits, then rewrites the switches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.audio.setting.AudioSettingViewModel;

import app.BR;

/**
 * Binds viewModel's LiveData to the switches (checked state, and the visibility of the second
 * mode) and the switches' clicks to its toggles. Local fields 0..4 are disturbOn, audioDisturbOn,
 * audioDisturbMode2, audioDisturbVisible and anonymousLive; any of them changing rebinds.
 */
public class ActivityAudioUserSettingBindingImpl extends ActivityAudioUserSettingBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.disturb_switch, 1);
    sViewsWithIds.put(R.id.audio_disturb_switch, 2);
    sViewsWithIds.put(R.id.audio_disturb_mode_switch, 3);
    sViewsWithIds.put(R.id.anonymous_switch, 4);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityAudioUserSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityAudioUserSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 is the number of local fields, matching the LiveData slots 0..4 that executeBindings
    // registers.
    super(bindingComponent, root, 5
        , (android.widget.Switch) bindings[4]
        , (android.widget.Switch) bindings[3]
        , (android.widget.Switch) bindings[2]
        , (android.widget.Switch) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // No other path sets 0x40, so the first bind counts as a full one and also attaches the
        // click listeners.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((AudioSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AudioSettingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Setting a model, even the same one or null, marks bit 0x20, so the next bind re-reads
      // every LiveData and replaces the listeners.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-value changes of fields 0..4 count. For example, when disturbOn emits a new
    // value, localFieldId is 0 and bit 0x1 is set, and the true result lets the base schedule a
    // rebind.
    if (localFieldId < 0 || localFieldId > 4 || fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags together means a change that arrives during the bind sets
      // fresh bits and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final AudioSettingViewModel viewModel = mViewModel;
    LiveData<Boolean> disturbOn = null;
    LiveData<Boolean> audioDisturbOn = null;
    LiveData<Boolean> audioDisturbMode2 = null;
    LiveData<Integer> audioDisturbVisible = null;
    LiveData<Boolean> anonymousLive = null;
    if (viewModel != null) {
      disturbOn = viewModel.getDisturbOn();
      audioDisturbOn = viewModel.getAudioDisturbOn();
      audioDisturbMode2 = viewModel.getAudioDisturbMode2();
      audioDisturbVisible = viewModel.getAudioDisturbVisible();
      anonymousLive = viewModel.getAnonymousLive();
    }
    // Registering before reading ties slot i to the current model's LiveData; with no model, null
    // is passed, which drops the old observer.
    updateLiveDataRegistration(0, disturbOn);
    updateLiveDataRegistration(1, audioDisturbOn);
    updateLiveDataRegistration(2, audioDisturbMode2);
    updateLiveDataRegistration(3, audioDisturbVisible);
    updateLiveDataRegistration(4, anonymousLive);

    // All switches are refreshed on every pass, whichever bit was set; a missing LiveData or a
    // null value reads as unchecked.
    this.disturbSwitch.setChecked(isTrue(disturbOn));
    this.audioDisturbSwitch.setChecked(isTrue(audioDisturbOn));
    this.audioDisturbModeSwitch.setChecked(isTrue(audioDisturbMode2));
    Integer visible = audioDisturbVisible != null ? audioDisturbVisible.getValue() : null;
    // The mode switch shows only while audioDisturbVisible holds a value such as View.VISIBLE;
    // with no model or no value it is GONE.
    this.audioDisturbModeSwitch.setVisibility(visible != null ? visible : View.GONE);
    this.anonymousSwitch.setChecked(isTrue(anonymousLive));

    // For example, a LiveData change alone gives flags 0x1, and 0x1 & 0x60 is 0, so the listeners
    // stay as they are; a new model or invalidateAll sets them again.
    if ((dirtyFlags & 0x60L) != 0) {
      // With no model the click listeners are removed; a click runs the model's toggle, and the
      // checked state follows the model's LiveData on the next bind.
      this.disturbSwitch.setOnClickListener(viewModel == null ? null : v -> viewModel.switchDisturb());
      this.audioDisturbSwitch.setOnClickListener(viewModel == null ? null : v -> viewModel.toggleAudioDisturb());
      this.audioDisturbModeSwitch.setOnClickListener(viewModel == null ? null : v -> viewModel.toggleAudioDisturbMode());
      this.anonymousSwitch.setOnClickListener(viewModel == null ? null : v -> viewModel.toggleAnonymous());
    }
  }

  private static boolean isTrue(@Nullable LiveData<Boolean> data) {
    return data != null && Boolean.TRUE.equals(data.getValue());
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
