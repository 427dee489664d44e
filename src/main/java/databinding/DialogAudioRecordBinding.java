/*
 * Declares the data-binding base type for R.layout.dialog_audio_record and keeps seven views as
 * final fields: five TextViews and two ImageViews. None of them is looked up here. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind
 * with this layout id, and the library supplies the concrete subclass whose constructor fills the
 * fields. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Views of the greeting voice recorder dialog (dialog_audio_record): hint, record/play button, its action and seconds labels, retake, submit and close.
 */
public abstract class DialogAudioRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final TextView retakeButton;

  @NonNull
  public final TextView secondsLabel;

  @NonNull
  public final TextView submitButton;

  public DialogAudioRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, ImageView closeButton, TextView hintText, ImageView recordButton, TextView retakeButton, TextView secondsLabel, TextView submitButton) {
    // The subclass passes the views already cast, in the order actionText, closeButton, hintText,
    // recordButton, retakeButton, secondsLabel, submitButton. Swapping two views of the same type
    // would still compile but would bind the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.closeButton = closeButton;
    this.hintText = hintText;
    this.recordButton = recordButton;
    this.retakeButton = retakeButton;
    this.secondsLabel = secondsLabel;
    this.submitButton = submitButton;
  }

  @NonNull
  public static DialogAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout params, and the new view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAudioRecordBinding>inflateInternal(inflater, R.layout.dialog_audio_record, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the dialog root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAudioRecordBinding>inflateInternal(inflater, R.layout.dialog_audio_record, null, false, component);
  }

  public static DialogAudioRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAudioRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding mapped to dialog_audio_record for view; the cast assumes that binding is
    // a DialogAudioRecordBinding.
    return (DialogAudioRecordBinding)bind(component, view, R.layout.dialog_audio_record);
  }
}
