/*
 * Holds direct references to every child view of the custom greeting screen's layout, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an already-inflated root to bind directly.
 * bind looks up the nineteen required children in a fixed order and builds the object only once
 * all of them are found. The first child that is absent aborts with an exception naming its
 * resource id. Every field is final and set once in the constructor, so a binding always reflects
 * the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.customgreeting.CustomGreetingAudioPlayView;
import com.yiqizhumeng.wm.R;

/**
 * Implements ViewBinding so that getRoot gives generic code the top-level view. Here that view is
 * typed as a ScrollView, so the layout must have a ScrollView at its top.
 */
public final class CustomGreetingBinding implements ViewBinding {
  /**
   * The layout's top view, the same object passed to bind. customGreetingRoot below is a separate
   * ConstraintLayout found beneath it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton addPhoto;

  @NonNull
  public final MaterialButton addVoice;

  @NonNull
  public final CustomGreetingAudioPlayView audioPlayView;

  @NonNull
  public final TextView customGreetingHint;

  @NonNull
  public final ConstraintLayout customGreetingRoot;

  @NonNull
  public final Toolbar customGreetingToolbar;

  @NonNull
  public final MaterialButton deletePhoto;

  @NonNull
  public final ImageView photo;

  /**
   * This is Carbon's ConstraintLayout, distinct from the AndroidX one used for customGreetingRoot.
   * The assignment in bind depends on the layout declaring the matching class.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout photoContainer;

  @NonNull
  public final carbon.widget.ConstraintLayout photoLayout;

  @NonNull
  public final ProgressBar photoLoading;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final carbon.widget.ConstraintLayout textGreetingContainer;

  @NonNull
  public final EditText textGreetingEdit;

  @NonNull
  public final TextView textGreetingHint;

  @NonNull
  public final carbon.widget.ConstraintLayout voiceContainer;

  @NonNull
  public final TextView voiceHint;

  @NonNull
  public final TextView voiceTitle;

  /**
   * Stores the views as given, without checking them. bind is the path that ensures each one is
   * non-null, so calling this directly puts that burden on the caller.
   */
  public CustomGreetingBinding(@NonNull ScrollView rootView, @NonNull MaterialButton addPhoto,
      @NonNull MaterialButton addVoice, @NonNull CustomGreetingAudioPlayView audioPlayView,
      @NonNull TextView customGreetingHint, @NonNull ConstraintLayout customGreetingRoot,
      @NonNull Toolbar customGreetingToolbar, @NonNull MaterialButton deletePhoto,
      @NonNull ImageView photo, @NonNull carbon.widget.ConstraintLayout photoContainer,
      @NonNull carbon.widget.ConstraintLayout photoLayout, @NonNull ProgressBar photoLoading,
      @NonNull TextView photoTitle, @NonNull MaterialButton submit,
      @NonNull carbon.widget.ConstraintLayout textGreetingContainer,
      @NonNull EditText textGreetingEdit, @NonNull TextView textGreetingHint,
      @NonNull carbon.widget.ConstraintLayout voiceContainer, @NonNull TextView voiceHint,
      @NonNull TextView voiceTitle) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addVoice = addVoice;
    this.audioPlayView = audioPlayView;
    this.customGreetingHint = customGreetingHint;
    this.customGreetingRoot = customGreetingRoot;
    this.customGreetingToolbar = customGreetingToolbar;
    this.deletePhoto = deletePhoto;
    this.photo = photo;
    this.photoContainer = photoContainer;
    this.photoLayout = photoLayout;
    this.photoLoading = photoLoading;
    this.photoTitle = photoTitle;
    this.submit = submit;
    this.textGreetingContainer = textGreetingContainer;
    this.textGreetingEdit = textGreetingEdit;
    this.textGreetingHint = textGreetingHint;
    this.voiceContainer = voiceContainer;
    this.voiceHint = voiceHint;
    this.voiceTitle = voiceTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not applied until the view is added
    // to a container that supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, even when attachToParent is true, because with true inflate would
    // return the parent instead of the layout root, and bind needs the root. Passing parent still
    // lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.activity_custom_greeting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGreetingBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each break leaves this labeled block early and falls through to the error path below. Only a
    // pass where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.add_photo;
      MaterialButton addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.add_voice;
      MaterialButton addVoice = ViewBindings.findChildViewById(rootView, id);
      if (addVoice == null) {
        break missingId;
      }

      id = R.id.audio_play_view;
      CustomGreetingAudioPlayView audioPlayView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayView == null) {
        break missingId;
      }

      id = R.id.custom_greeting_hint;
      TextView customGreetingHint = ViewBindings.findChildViewById(rootView, id);
      if (customGreetingHint == null) {
        break missingId;
      }

      id = R.id.custom_greeting_root;
      ConstraintLayout customGreetingRoot = ViewBindings.findChildViewById(rootView, id);
      if (customGreetingRoot == null) {
        break missingId;
      }

      id = R.id.custom_greeting_toolbar;
      Toolbar customGreetingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customGreetingToolbar == null) {
        break missingId;
      }

      id = R.id.delete_photo;
      MaterialButton deletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoto == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_container;
      carbon.widget.ConstraintLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      carbon.widget.ConstraintLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photo_loading;
      ProgressBar photoLoading = ViewBindings.findChildViewById(rootView, id);
      if (photoLoading == null) {
        break missingId;
      }

      id = R.id.photo_title;
      TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text_greeting_container;
      carbon.widget.ConstraintLayout textGreetingContainer = ViewBindings.findChildViewById(rootView, id);
      if (textGreetingContainer == null) {
        break missingId;
      }

      id = R.id.text_greeting_edit;
      EditText textGreetingEdit = ViewBindings.findChildViewById(rootView, id);
      if (textGreetingEdit == null) {
        break missingId;
      }

      id = R.id.text_greeting_hint;
      TextView textGreetingHint = ViewBindings.findChildViewById(rootView, id);
      if (textGreetingHint == null) {
        break missingId;
      }

      id = R.id.voice_container;
      carbon.widget.ConstraintLayout voiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceContainer == null) {
        break missingId;
      }

      id = R.id.voice_hint;
      TextView voiceHint = ViewBindings.findChildViewById(rootView, id);
      if (voiceHint == null) {
        break missingId;
      }

      id = R.id.voice_title;
      TextView voiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceTitle == null) {
        break missingId;
      }

      // The cast assumes the given root is a ScrollView. Any other root type throws
      // ClassCastException here, even though all the children were found.
      return new CustomGreetingBinding((ScrollView) rootView, addPhoto, addVoice, audioPlayView,
          customGreetingHint, customGreetingRoot, customGreetingToolbar, deletePhoto, photo,
          photoContainer, photoLayout, photoLoading, photoTitle, submit, textGreetingContainer,
          textGreetingEdit, textGreetingHint, voiceContainer, voiceHint, voiceTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for example
    // ending in id/submit when the submit lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
