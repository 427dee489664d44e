/*
 * Gives typed access to the views of fragment_member_pay, a LinearLayout screen combining a
 * MemberPayChooseView, a MemberUpgradeView, a hint text and several tappable text and image views.
 * Callers get an instance from inflate, which creates the tree and optionally adds it to a parent,
 * or from bind on a tree that already exists. Either way, bind checks all seven required children
 * before the private constructor stores them. getRoot returns the LinearLayout for use as the
 * fragment's view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.member.buy.MemberPayChooseView;
import com.welvidor.natives.ivp.member.buy.MemberUpgradeView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds fragment_member_pay.
 */
public final class FragmentMemberPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MemberPayChooseView chooseView;

  @NonNull
  public final MemberUpgradeView upgradeView;

  @NonNull
  public final TextView degradeHint;

  @NonNull
  public final TextView wechatPay;

  @NonNull
  public final TextView alipayPay;

  @NonNull
  public final TextView cancelButton;

  /**
   * Private so that no instance can exist with an unchecked child; bind is the only caller.
   */
  private FragmentMemberPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull MemberPayChooseView chooseView, @NonNull MemberUpgradeView upgradeView, @NonNull TextView degradeHint, @NonNull TextView wechatPay, @NonNull TextView alipayPay, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.chooseView = chooseView;
    this.upgradeView = upgradeView;
    this.degradeHint = degradeHint;
    this.wechatPay = wechatPay;
    this.alipayPay = alipayPay;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params while
    // still returning the LinearLayout itself. Adding it manually when attachToParent is true
    // means a null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.fragment_member_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPayBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so a break leaves id holding the first absent
    // view in this order: close, choose, upgrade, degrade hint, wechat, alipay, cancel.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.choose_view;
      MemberPayChooseView chooseView = ViewBindings.findChildViewById(rootView, id);
      if (chooseView == null) {
        break missingId;
      }

      id = R.id.upgrade_view;
      MemberUpgradeView upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      id = R.id.degrade_hint;
      TextView degradeHint = ViewBindings.findChildViewById(rootView, id);
      if (degradeHint == null) {
        break missingId;
      }

      id = R.id.wechat_pay;
      TextView wechatPay = ViewBindings.findChildViewById(rootView, id);
      if (wechatPay == null) {
        break missingId;
      }

      id = R.id.alipay_pay;
      TextView alipayPay = ViewBindings.findChildViewById(rootView, id);
      if (alipayPay == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // All seven lookups passed, so every constructor argument is non-null. The cast fails if the
      // layout's root is not a LinearLayout.
      return new FragmentMemberPayBinding((LinearLayout) rootView, closeButton, chooseView, upgradeView, degradeHint, wechatPay, alipayPay, cancelButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view; for instance, it ends in id/wechat_pay when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
