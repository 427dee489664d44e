/*
 * Abstract data binding for the chat room input bar that keeps ten view references: the input
 * widgets, the voice hint and its touch target, and the recording indicator. The implementation
 * passes the views through the protected constructor in alphabetical order of their fields. Every
 * static inflate and bind overload resolves to ViewDataBinding's helpers for
 * layout_chat_room_input_bar. They use the default component unless a deprecated form supplies
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

/**
 * Base binding for layout_chat_room_input_bar, the text/voice input bar that view_chat_room_input
 * includes as mainInput: the switcher between the voice and keyboard buttons, the editor, the voice
 * hint with its touch area, the send button and the recording indicator.
 * ImageInputBinding2Impl is its implementation.
 */
public abstract class ImageInputBinding2 extends ViewDataBinding {
  @NonNull
  public final EditText imInputEdit;

  @NonNull
  public final ImageView imInputKeyboard;

  @NonNull
  public final ImageView imInputSend;

  @NonNull
  public final ImageView imInputVoice;

  /**
   * An ImageSwitcher displays one child at a time, so the voice and keyboard images are never
   * visible together.
   */
  @NonNull
  public final ImageSwitcher inputSwitcher;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final ConstraintLayout recordingLayout;

  @NonNull
  public final TextView recordingTime;

  @NonNull
  public final TextView voiceHint;

  /**
   * Typed as a plain View, so any widget class in the layout fits this field.
   */
  @NonNull
  public final View voiceTouchArea;

  protected ImageInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText imInputEdit, ImageView imInputKeyboard, ImageView imInputSend,
      ImageView imInputVoice, ImageSwitcher inputSwitcher, ImageView recordingIcon,
      ConstraintLayout recordingLayout, TextView recordingTime, TextView voiceHint,
      View voiceTouchArea) {
    // _localFieldCount is the number of observables the implementation may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.imInputEdit = imInputEdit;
    this.imInputKeyboard = imInputKeyboard;
    this.imInputSend = imInputSend;
    this.imInputVoice = imInputVoice;
    this.inputSwitcher = inputSwitcher;
    this.recordingIcon = recordingIcon;
    this.recordingLayout = recordingLayout;
    this.recordingTime = recordingTime;
    this.voiceHint = voiceHint;
    this.voiceTouchArea = voiceTouchArea;
  }

  @NonNull
  public static ImageInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root, which must then be non-null.
    return ViewDataBinding.<ImageInputBinding2>inflateInternal(inflater, R.layout.layout_chat_room_input_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ImageInputBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ImageInputBinding2>inflateInternal(inflater, R.layout.layout_chat_room_input_bar, null, false, component);
  }

  public static ImageInputBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageInputBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_chat_room_input_bar and casts the result to this type.
    return (ImageInputBinding2)bind(component, view, R.layout.layout_chat_room_input_bar);
  }
}
