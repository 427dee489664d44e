/*
 * Exposes the five views of the audio record screen as final fields and gives the ways to obtain
 * an instance: inflating activity_audio_record or binding a view already inflated from it. Every
 * factory ends in ViewDataBinding, which works through DataBindingUtil and returns the layout's
 * concrete binding, ActivityAudioRecordBindingImpl, typed as this class. The overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated ones that take
 * it explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Views of activity_audio_record (AudioRecordActivity): status, seconds, record, reset and upload buttons.
 */
public abstract class ActivityAudioRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView recordButton;

  @NonNull
  public final android.widget.Button resetButton;

  @NonNull
  public final android.widget.TextView secondsText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.Button uploadButton;

  /**
   * Receives views that the subclass has already looked up; they arrive in alphabetical field
   * order, not in the order they appear in the layout.
   */
  public ActivityAudioRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView recordButton,
      android.widget.Button resetButton,
      android.widget.TextView secondsText,
      android.widget.TextView statusText,
      android.widget.Button uploadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordButton = recordButton;
    this.resetButton = resetButton;
    this.secondsText = secondsText;
    this.statusText = statusText;
    this.uploadButton = uploadButton;
  }

  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params from the XML are not applied to
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class DataBindingUtil builds for the inflated views.
    return ViewDataBinding.<ActivityAudioRecordBinding>inflateInternal(inflater, R.layout.activity_audio_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioRecordBinding>inflateInternal(inflater, R.layout.activity_audio_record, null, false, component);
  }

  public static ActivityAudioRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_audio_record, since the result is cast to
    // this type.
    return (ActivityAudioRecordBinding)bind(component, view, R.layout.activity_audio_record);
  }
}
