/*
 * Gives typed access to the video call screen built from fragment_video_call. inflate builds the
 * tree and passes its root to bind, which finds twenty-four required children and returns one
 * holder with them and the root. Two of those children are included sub-layouts, so they are
 * wrapped in their own bindings (VideoCallingBinding and VideoInsufficientBinding), and binding
 * the screen also runs their checks. Any missing view, outer or inner, ends binding with a
 * NullPointerException that names the missing resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Views of fragment_video_call (VideoCallFragment).
 */
public final class VideoCallBinding implements ViewBinding {
  /**
   * Private here, unlike the children, so callers reach the root through getRoot. bind casts the
   * given view to ConstraintLayout, so another root type fails with a ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView accept;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so one call can show or hide a whole set of controls. chattingGroup and waitingGroup work the
   * same way.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group answerGroup;

  @NonNull
  public final com.welvidor.natives.ivp.audio.widget.CallBasicInfoView callBasicInfo;

  /**
   * Not a raw view: bind finds the view with id calling_layout and wraps it through
   * VideoCallingBinding.bind, so its avatar, hint and loading children are reached through this
   * field.
   */
  @NonNull
  public final databinding.VideoCallingBinding callingLayout;

  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final androidx.constraintlayout.widget.Group chattingGroup;

  @NonNull
  public final android.widget.TextView duration;

  @NonNull
  public final android.view.TextureView fullScreenView;

  @NonNull
  public final android.widget.TextView gift;

  @NonNull
  public final android.widget.FrameLayout giftAnimContainer;

  @NonNull
  public final android.widget.FrameLayout giftContainer;

  @NonNull
  public final android.widget.TextView hangup;

  /**
   * Built the same way from the view with id insufficient_layout, through
   * VideoInsufficientBinding.bind, so its close, countdown and recharge children are reached
   * through this field.
   */
  @NonNull
  public final databinding.VideoInsufficientBinding insufficientLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messageList;

  @NonNull
  public final android.widget.TextView mic;

  @NonNull
  public final android.widget.TextView more;

  @NonNull
  public final android.widget.TextView quickRecharge;

  @NonNull
  public final android.widget.TextView refuse;

  @NonNull
  public final android.widget.TextView report;

  @NonNull
  public final android.view.TextureView smallWindow;

  @NonNull
  public final android.view.View statusBar;

  @NonNull
  public final android.widget.TextView switchCamera;

  @NonNull
  public final android.widget.TextView tip;

  @NonNull
  public final androidx.constraintlayout.widget.Group waitingGroup;

  private VideoCallBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView accept, @NonNull androidx.constraintlayout.widget.Group answerGroup, @NonNull com.welvidor.natives.ivp.audio.widget.CallBasicInfoView callBasicInfo, @NonNull databinding.VideoCallingBinding callingLayout, @NonNull android.widget.TextView cancel, @NonNull androidx.constraintlayout.widget.Group chattingGroup, @NonNull android.widget.TextView duration, @NonNull android.view.TextureView fullScreenView, @NonNull android.widget.TextView gift, @NonNull android.widget.FrameLayout giftAnimContainer, @NonNull android.widget.FrameLayout giftContainer, @NonNull android.widget.TextView hangup, @NonNull databinding.VideoInsufficientBinding insufficientLayout, @NonNull androidx.recyclerview.widget.RecyclerView messageList, @NonNull android.widget.TextView mic, @NonNull android.widget.TextView more, @NonNull android.widget.TextView quickRecharge, @NonNull android.widget.TextView refuse, @NonNull android.widget.TextView report, @NonNull android.view.TextureView smallWindow, @NonNull android.view.View statusBar, @NonNull android.widget.TextView switchCamera, @NonNull android.widget.TextView tip, @NonNull androidx.constraintlayout.widget.Group waitingGroup) {
    this.rootView = rootView;
    this.accept = accept;
    this.answerGroup = answerGroup;
    this.callBasicInfo = callBasicInfo;
    this.callingLayout = callingLayout;
    this.cancel = cancel;
    this.chattingGroup = chattingGroup;
    this.duration = duration;
    this.fullScreenView = fullScreenView;
    this.gift = gift;
    this.giftAnimContainer = giftAnimContainer;
    this.giftContainer = giftContainer;
    this.hangup = hangup;
    this.insufficientLayout = insufficientLayout;
    this.messageList = messageList;
    this.mic = mic;
    this.more = more;
    this.quickRecharge = quickRecharge;
    this.refuse = refuse;
    this.report = report;
    this.smallWindow = smallWindow;
    this.statusBar = statusBar;
    this.switchCamera = switchCamera;
    this.tip = tip;
    this.waitingGroup = waitingGroup;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout params the inflater creates; attaching is done by hand
    // below. A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still naming that lookup. Reaching the return means every child was found.
    int id;
    missingId: {
      id = R.id.accept;
      android.widget.TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }
      id = R.id.answer_group;
      androidx.constraintlayout.widget.Group answerGroup = ViewBindings.findChildViewById(rootView, id);
      if (answerGroup == null) {
        break missingId;
      }
      id = R.id.call_basic_info;
      com.welvidor.natives.ivp.audio.widget.CallBasicInfoView callBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (callBasicInfo == null) {
        break missingId;
      }
      id = R.id.calling_layout;
      // Looked up as a plain View, because the nested bind on the next line checks what is inside
      // it; only the absence of calling_layout itself is reported under this id.
      View callingLayout = ViewBindings.findChildViewById(rootView, id);
      if (callingLayout == null) {
        break missingId;
      }
      // If an inner child is missing, VideoCallingBinding.bind throws its own exception naming
      // that inner id, and this method stops before any later lookup. For example, with both the
      // inner hint and the outer cancel missing, the error names hint.
      databinding.VideoCallingBinding binding_callingLayout = databinding.VideoCallingBinding.bind(callingLayout);
      id = R.id.cancel;
      android.widget.TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.chatting_group;
      androidx.constraintlayout.widget.Group chattingGroup = ViewBindings.findChildViewById(rootView, id);
      if (chattingGroup == null) {
        break missingId;
      }
      id = R.id.duration;
      android.widget.TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }
      id = R.id.full_screen_view;
      android.view.TextureView fullScreenView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenView == null) {
        break missingId;
      }
      id = R.id.gift;
      android.widget.TextView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }
      id = R.id.gift_anim_container;
      android.widget.FrameLayout giftAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimContainer == null) {
        break missingId;
      }
      id = R.id.gift_container;
      android.widget.FrameLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }
      id = R.id.hangup;
      android.widget.TextView hangup = ViewBindings.findChildViewById(rootView, id);
      if (hangup == null) {
        break missingId;
      }
      id = R.id.insufficient_layout;
      View insufficientLayout = ViewBindings.findChildViewById(rootView, id);
      if (insufficientLayout == null) {
        break missingId;
      }
      // Same pattern as calling_layout. A failure inside VideoInsufficientBinding.bind is reported
      // under the inner id (close, countdown or recharge), not under insufficient_layout.
      databinding.VideoInsufficientBinding binding_insufficientLayout = databinding.VideoInsufficientBinding.bind(insufficientLayout);
      id = R.id.message_list;
      androidx.recyclerview.widget.RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }
      id = R.id.mic;
      android.widget.TextView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }
      id = R.id.more;
      android.widget.TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }
      id = R.id.quick_recharge;
      android.widget.TextView quickRecharge = ViewBindings.findChildViewById(rootView, id);
      if (quickRecharge == null) {
        break missingId;
      }
      id = R.id.refuse;
      android.widget.TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }
      id = R.id.report;
      android.widget.TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }
      id = R.id.small_window;
      android.view.TextureView smallWindow = ViewBindings.findChildViewById(rootView, id);
      if (smallWindow == null) {
        break missingId;
      }
      id = R.id.status_bar;
      android.view.View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      id = R.id.switch_camera;
      android.widget.TextView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }
      id = R.id.tip;
      android.widget.TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }
      id = R.id.waiting_group;
      androidx.constraintlayout.widget.Group waitingGroup = ViewBindings.findChildViewById(rootView, id);
      if (waitingGroup == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is alphabetical by field name. The two
      // included layouts go in as their bindings, not as the views found for them.
      return new VideoCallBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, accept, answerGroup, callBasicInfo, binding_callingLayout, cancel, chattingGroup, duration, fullScreenView, gift, giftAnimContainer, giftContainer, hangup, binding_insufficientLayout, messageList, mic, more, quickRecharge, refuse, report, smallWindow, statusBar, switchCamera, tip, waitingGroup);
    }
    // getResourceName turns the failed id into its full resource name, and the exception carries
    // it. With message_list absent, for instance, the message ends in id/message_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
