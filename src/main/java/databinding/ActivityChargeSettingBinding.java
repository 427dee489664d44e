/*
 * Holds typed references to the views of activity_charge_setting under a LinearLayout root: a
 * toolbar, three ChargeSettingItem views and a policy TextView. Both inflate overloads end in
 * bind. bind resolves each id in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it could not find. Because the constructor is private and bind
 * checks every view, a returned instance holds no null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.mainpage.charge.ChargeSettingItem;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds activity_charge_setting.
 */
public final class ActivityChargeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ChargeSettingItem messageItem;

  @NonNull
  public final ChargeSettingItem audioItem;

  @NonNull
  public final ChargeSettingItem videoItem;

  @NonNull
  public final TextView policyText;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ActivityChargeSettingBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ChargeSettingItem messageItem, @NonNull ChargeSettingItem audioItem, @NonNull ChargeSettingItem videoItem, @NonNull TextView policyText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.messageItem = messageItem;
    this.audioItem = audioItem;
    this.videoItem = videoItem;
    this.policyText = policyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. With true, inflate would return parent rather than the
    // new root, and bind would search the wrong view. Passing parent still lets the root's
    // LayoutParams be built for that container.
    View root = inflater.inflate(R.layout.activity_charge_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the view that was missing. For
    // example, if audio_item is absent, toolbar and message_item resolve first, and id then holds
    // R.id.audio_item when control jumps to the throw.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.message_item;
      ChargeSettingItem messageItem = ViewBindings.findChildViewById(rootView, id);
      if (messageItem == null) {
        break missingId;
      }

      id = R.id.audio_item;
      ChargeSettingItem audioItem = ViewBindings.findChildViewById(rootView, id);
      if (audioItem == null) {
        break missingId;
      }

      id = R.id.video_item;
      ChargeSettingItem videoItem = ViewBindings.findChildViewById(rootView, id);
      if (videoItem == null) {
        break missingId;
      }

      id = R.id.policy_text;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityChargeSettingBinding((LinearLayout) rootView, toolbar, messageItem, audioItem, videoItem, policyText);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
