/*
 * Holds the views of fragment_invite_call, including a nested CallingStateBinding for the
 * calling_state view. Unlike the other holders in this package, bind finds each view with
 * findViewById and passes the results straight to the private constructor, with no missing-view
 * check and no labeled block. A missing id therefore leaves that field null instead of throwing.
 * The root stays private behind getRoot, and rootLayout is a separate field filled by its own id
 * lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.audio.widget.CallBasicInfoView;

import app.ui.binding.CallingStateBinding;

/**
 * Views of fragment_invite_call (InviteCallFragment): the invite video or blurred avatar behind,
 * the peer card, invite and price texts, the caller's cancel button, the callee's accept and
 * hang-up group and the calling overlay.
 */
public final class InviteCallBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; rootLayout is the field filled by the root_layout
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acceptButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CallBasicInfoView callBasicInfo;

  /**
   * A nested binding rather than a view: bind builds it by passing the calling_state view to
   * CallingStateBinding.bind.
   */
  @NonNull
  public final CallingStateBinding callingState;

  @NonNull
  public final ImageView hangUpButton;

  @NonNull
  public final ImageView hostCancelInvite;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView realView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Setting the visibility of this ConstraintLayout Group changes the visibility of each view it
   * references.
   */
  @NonNull
  public final Group userActionGroup;

  /**
   * Private, so bind is the only way to create an instance, whether it is called directly or
   * through inflate.
   */
  private InviteCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView acceptButton,
      @NonNull ImageView avatar, @NonNull CallBasicInfoView callBasicInfo,
      @NonNull CallingStateBinding callingState, @NonNull ImageView hangUpButton,
      @NonNull ImageView hostCancelInvite, @NonNull TextView inviteText,
      @NonNull TextView levelText, @NonNull PlayerView playerView, @NonNull ImageView realView,
      @NonNull ConstraintLayout rootLayout, @NonNull Group userActionGroup) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.avatar = avatar;
    this.callBasicInfo = callBasicInfo;
    this.callingState = callingState;
    this.hangUpButton = hangUpButton;
    this.hostCancelInvite = hostCancelInvite;
    this.inviteText = inviteText;
    this.levelText = levelText;
    this.playerView = playerView;
    this.realView = realView;
    this.rootLayout = rootLayout;
    this.userActionGroup = userActionGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCallBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its descendants and returns null for an absent id. Its
    // generic result is inferred from each constructor parameter, so a view of the wrong class
    // fails with ClassCastException here.
    return new InviteCallBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.accept_button),
        rootView.findViewById(R.id.avatar),
        rootView.findViewById(R.id.call_basic_info),
        CallingStateBinding.bind(rootView.findViewById(R.id.calling_state)),
        rootView.findViewById(R.id.hang_up_button),
        rootView.findViewById(R.id.host_cancel_invite),
        rootView.findViewById(R.id.invite_text),
        rootView.findViewById(R.id.level_text),
        rootView.findViewById(R.id.player_view),
        rootView.findViewById(R.id.real_view),
        rootView.findViewById(R.id.root_layout),
        rootView.findViewById(R.id.user_action_group));
  }
}
