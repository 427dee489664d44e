/*
 * Gives typed access to the sixteen child views of one item in the dating list layout, plus its
 * ConstraintLayout root. inflate creates the item view and passes it to bind, and bind can also
 * take an existing view inflated from the same layout. bind looks up each required child in a
 * fixed order and builds the object only when every lookup succeeds. The first missing view ends
 * the search with an exception naming its resource. The fields are final, so one binding stays
 * tied to one item view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.core.widget.AuthBadge;
import com.welvidor.ivp.core.widget.NoTouchRecyclerView;
import com.yiqizhumeng.wm.R;

/**
 * getRoot returns the root typed as a ConstraintLayout, so callers using the ViewBinding interface
 * get the whole item view.
 */
public final class ItemDatingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * audio is Carbon's ConstraintLayout, unlike the AndroidX ConstraintLayout used for the root.
   * bind relies on the layout declaring that exact class.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout audio;

  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final ImageView audioWave;

  @NonNull
  public final AuthBadge authentic;

  /**
   * avatar uses Carbon's ImageView, while audioWave, liveStatus and topIcon use the platform
   * ImageView. Changing which class the layout declares for any of them breaks its assignment in
   * bind with a ClassCastException.
   */
  @NonNull
  public final carbon.widget.ImageView avatar;

  @NonNull
  public final ImageButton chatOrGreet;

  @NonNull
  public final ImageView liveStatus;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView memberTag;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final NoTouchRecyclerView recyclerGallery;

  @NonNull
  public final TextView signature;

  @NonNull
  public final FrameLayout signatureOrAudio;

  @NonNull
  public final ImageButton toggleAudioPlay;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView tvStatus;

  /**
   * Takes the views as already found. Nothing here checks them again, so the non-null guarantee
   * comes from bind.
   */
  public ItemDatingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull carbon.widget.ConstraintLayout audio, @NonNull TextView audioDuration,
      @NonNull ImageView audioWave, @NonNull AuthBadge authentic,
      @NonNull carbon.widget.ImageView avatar, @NonNull ImageButton chatOrGreet,
      @NonNull ImageView liveStatus, @NonNull TextView location, @NonNull TextView memberTag,
      @NonNull TextView nickname, @NonNull NoTouchRecyclerView recyclerGallery,
      @NonNull TextView signature, @NonNull FrameLayout signatureOrAudio,
      @NonNull ImageButton toggleAudioPlay, @NonNull ImageView topIcon,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.audio = audio;
    this.audioDuration = audioDuration;
    this.audioWave = audioWave;
    this.authentic = authentic;
    this.avatar = avatar;
    this.chatOrGreet = chatOrGreet;
    this.liveStatus = liveStatus;
    this.location = location;
    this.memberTag = memberTag;
    this.nickname = nickname;
    this.recyclerGallery = recyclerGallery;
    this.signature = signature;
    this.signatureOrAudio = signatureOrAudio;
    this.toggleAudioPlay = toggleAudioPlay;
    this.topIcon = topIcon;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are ignored until the view is added to a
    // container that supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, because with true inflate would return the parent rather than the
    // item root that bind expects. Passing parent still builds the root's layout params for that
    // parent.
    View root = inflater.inflate(R.layout.item_dating_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingListBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id of the child that
    // was not found.
    int id;
    // A break from any check skips the constructor call and jumps to the error path after this
    // block.
    missingId: {
      id = R.id.audio;
      carbon.widget.ConstraintLayout audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audio_duration;
      TextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audio_wave;
      ImageView audioWave = ViewBindings.findChildViewById(rootView, id);
      if (audioWave == null) {
        break missingId;
      }

      id = R.id.authentic;
      AuthBadge authentic = ViewBindings.findChildViewById(rootView, id);
      if (authentic == null) {
        break missingId;
      }

      id = R.id.avatar;
      carbon.widget.ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chat_or_greet;
      ImageButton chatOrGreet = ViewBindings.findChildViewById(rootView, id);
      if (chatOrGreet == null) {
        break missingId;
      }

      id = R.id.live_status;
      ImageView liveStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveStatus == null) {
        break missingId;
      }

      id = com.faceunity.nama.R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.member_tag;
      TextView memberTag = ViewBindings.findChildViewById(rootView, id);
      if (memberTag == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.recycler_gallery;
      NoTouchRecyclerView recyclerGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGallery == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.signature_or_audio;
      FrameLayout signatureOrAudio = ViewBindings.findChildViewById(rootView, id);
      if (signatureOrAudio == null) {
        break missingId;
      }

      id = R.id.toggle_audio_play;
      ImageButton toggleAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (toggleAudioPlay == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout of the AndroidX type. A root of
      // another class throws ClassCastException after all sixteen lookups have succeeded.
      return new ItemDatingListBinding((ConstraintLayout) rootView, audio, audioDuration, audioWave,
          authentic, avatar, chatOrGreet, liveStatus, location, memberTag, nickname, recyclerGallery,
          signature, signatureOrAudio, toggleAudioPlay, topIcon, tvStatus);
    }
    // Resolves the failing id to its full name, for example one ending in id/nickname when the
    // nickname lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so the missing view can be found in the layout
    // without decoding a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
