/*
 * Holds twelve views of dialog_member as final fields: two ImageViews, a RecyclerView, a
 * MemberUpgradeView and eight TextViews. Static factories either inflate that layout or wrap a
 * view already inflated from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Those pass
 * R.layout.dialog_member to ViewDataBinding.inflateInternal or bind, which build the concrete
 * subclass, and the subclass hands the found views to the constructor here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

public abstract class DialogMemberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatar;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.TextView days;

  @NonNull
  public final android.widget.TextView degradeHint;

  @NonNull
  public final android.widget.TextView memberName;

  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView privilegeList;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final com.welvidor.natives.ivp.member.buy.MemberUpgradeView upgradeView;

  @NonNull
  public final android.widget.TextView wxPay;

  @NonNull
  public final android.widget.TextView zfbPay;

  /**
   * The twelve views come in field-name order, which matches slots 1 to 12 in the subclass;
   * several neighbouring TextViews share a type, so a misordered argument compiles and silently
   * lands in the wrong field.
   */
  public DialogMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatar,
      android.widget.ImageView close,
      android.widget.TextView days,
      android.widget.TextView degradeHint,
      android.widget.TextView memberName,
      android.widget.TextView price,
      androidx.recyclerview.widget.RecyclerView privilegeList,
      android.widget.TextView subtitle,
      android.widget.TextView title,
      com.welvidor.natives.ivp.member.buy.MemberUpgradeView upgradeView,
      android.widget.TextView wxPay,
      android.widget.TextView zfbPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.close = close;
    this.days = days;
    this.degradeHint = degradeHint;
    this.memberName = memberName;
    this.price = price;
    this.privilegeList = privilegeList;
    this.subtitle = subtitle;
    this.title = title;
    this.upgradeView = upgradeView;
    this.wxPay = wxPay;
    this.zfbPay = zfbPay;
  }

  /**
   * Inflates with no parent and attachToRoot false through the two-argument form, so the caller
   * receives a detached root.
   */
  @NonNull
  public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root lends layout params to the inflated view; it becomes the parent only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMemberBinding>inflateInternal(inflater, R.layout.dialog_member, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMemberBinding>inflateInternal(inflater, R.layout.dialog_member, null, false, component);
  }

  public static DialogMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the shared bind path, which is given this layout's id.
    return (DialogMemberBinding)bind(component, view, R.layout.dialog_member);
  }
}
