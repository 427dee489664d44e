/*
 * Abstract data-binding type for R.layout.layout_im_input, an input bar with a text editor, send
 * button and voice-recording views. Eleven views arrive through the constructor from the concrete
 * subclass. Seven more are found with findViewById under the root inside the constructor. The
 * static inflate and bind overloads route to ViewDataBinding.inflateInternal or bind with this
 * layout, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

import com.welvidor.rongim.R;

public abstract class ImInputBinding2 extends ViewDataBinding {
  /**
   * The imported ImageView is the carbon widget; every other image field is written as
   * android.widget.ImageView.
   */
  @NonNull
  public final ImageView imInputBg;

  @NonNull
  public final EditText imInputEdit;

  @NonNull
  public final android.widget.ImageView imInputSend;

  /**
   * ImageSwitcher holding the text and voice mode images kept in inputTypeText and inputTypeVoice.
   */
  @NonNull
  public final ImageSwitcher inputTypeSwitcher;

  @NonNull
  public final android.widget.ImageView inputTypeText;

  @NonNull
  public final android.widget.ImageView inputTypeVoice;

  @NonNull
  public final TextView recordDuration;

  @NonNull
  public final android.widget.ImageView recordingIcon;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView voiceHint;

  @NonNull
  public final ConstraintLayout voiceViewer;

  /** Views of the voice layer and the extra buttons, looked up by id from the root. */
  @NonNull
  public final android.widget.ImageView imInputMore;

  @NonNull
  public final android.widget.ImageView imInputVoice;

  /**
   * ViewAnimator from android.widget, found by id rather than passed in.
   */
  @NonNull
  public final ViewAnimator inputSwitcher;

  @NonNull
  public final TextView voiceRecordButton;

  @NonNull
  public final View recordingIndicator;

  @NonNull
  public final android.widget.ImageView recordingCountdown;

  @NonNull
  public final TextView recordingHint;

  /**
   * Subclasses must pass the eleven views in this order; the seven id lookups are not parameters.
   */
  public ImInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imInputBg, EditText imInputEdit, android.widget.ImageView imInputSend,
      ImageSwitcher inputTypeSwitcher, android.widget.ImageView inputTypeText,
      android.widget.ImageView inputTypeVoice,
      TextView recordDuration, android.widget.ImageView recordingIcon, ConstraintLayout textLayout,
      TextView voiceHint, ConstraintLayout voiceViewer) {
    // The superclass must be built before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imInputBg = imInputBg;
    this.imInputEdit = imInputEdit;
    this.imInputSend = imInputSend;
    this.inputTypeSwitcher = inputTypeSwitcher;
    this.inputTypeText = inputTypeText;
    this.inputTypeVoice = inputTypeVoice;
    this.recordDuration = recordDuration;
    this.recordingIcon = recordingIcon;
    this.textLayout = textLayout;
    this.voiceHint = voiceHint;
    this.voiceViewer = voiceViewer;
    // findViewById searches the whole tree under _root and returns null if the id is absent, so
    // these fields hold null when the inflated layout lacks the view.
    this.imInputMore = _root.findViewById(R.id.im_input_more);
    this.imInputVoice = _root.findViewById(R.id.im_input_voice);
    this.inputSwitcher = _root.findViewById(R.id.input_switcher);
    this.voiceRecordButton = _root.findViewById(R.id.voice_record_button);
    this.recordingIndicator = _root.findViewById(R.id.recording_indicator);
    this.recordingCountdown = _root.findViewById(R.id.recording_countdown);
    // The lookups run once here; views added to the tree later are not picked up.
    this.recordingHint = _root.findViewById(R.id.recording_hint);
  }

  @NonNull
  public static ImInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent(), so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's root, attach choice and component straight to inflateInternal with the
   * fixed layout id.
   */
  @NonNull
  @Deprecated
  public static ImInputBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic return of inflateInternal is typed to this binding without an explicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_im_input, root, attachToRoot, component)
        ;
  }

  /**
   * Inflates with no parent, unattached, using the default component.
   */
  @NonNull
  public static ImInputBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImInputBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is fixed to null and attachment to false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_im_input, null, false, component)
        ;
  }

  /**
   * Delegates with the default component; the view must be the root of layout_im_input.
   */
  public static ImInputBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImInputBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding made for this layout.
    return (ImInputBinding2)bind(component, view, R.layout.layout_im_input);
  }
}
