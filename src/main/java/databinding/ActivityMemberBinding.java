/*
 * Declares the eight view fields of activity_member, including the custom MemberPayChooseView and
 * MemberUpgradeView, and the static factories that produce the binding. The inflate overloads go
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated view.
 * The overloads without a component forward DataBindingUtil's default one. A concrete subclass
 * resolves the views and calls the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Abstract because the rebind logic and variable handling live in a subclass; this class only
 * holds views and creation entry points.
 */
public abstract class ActivityMemberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatar;

  @NonNull
  public final com.welvidor.natives.ivp.member.buy.MemberPayChooseView payChooseView;

  @NonNull
  public final android.widget.LinearLayout payLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView privilegeRecycler;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.welvidor.natives.ivp.member.buy.MemberUpgradeView upgradeView;

  @NonNull
  public final android.widget.TextView wxPayButton;

  @NonNull
  public final android.widget.TextView zfbPayButton;

  /**
   * Public, unlike some sibling bindings, but still reachable only through a subclass because the
   * class is abstract. The view parameters are alphabetical and are matched by position.
   */
  public ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatar,
      com.welvidor.natives.ivp.member.buy.MemberPayChooseView payChooseView,
      android.widget.LinearLayout payLayout,
      androidx.recyclerview.widget.RecyclerView privilegeRecycler,
      androidx.appcompat.widget.Toolbar toolbar,
      com.welvidor.natives.ivp.member.buy.MemberUpgradeView upgradeView,
      android.widget.TextView wxPayButton,
      android.widget.TextView zfbPayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.payChooseView = payChooseView;
    this.payLayout = payLayout;
    this.privilegeRecycler = privilegeRecycler;
    this.toolbar = toolbar;
    this.upgradeView = upgradeView;
    this.wxPayButton = wxPayButton;
    this.zfbPayButton = zfbPayButton;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component; nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded. When it is true and root is non-null, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for this layout id, returned
    // typed as this class.
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, null, false, component);
  }

  public static ActivityMemberBinding bind(@NonNull View view) {
    // For a view already inflated from activity_member; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to build for view, and the result is cast to
    // this class.
    return (ActivityMemberBinding)bind(component, view, R.layout.activity_member);
  }
}
