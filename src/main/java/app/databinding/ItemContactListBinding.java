/*
 * Base data-binding class for the contact list row layout. It holds the row's icons, divider,
 * member badge, included operator tag binding, root and tag container, plus the contact the row
 * shows. setContact is abstract so the generated subclass can mark its dirty state and rebind when
 * a contact is assigned; getContact only reads the stored field. The static overloads inflate or
 * bind R.layout.item_contact_list through ViewDataBinding, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.ivp.core.api.model.IMContact;
import com.welvidor.ivp.core.widget.MemberBadge;
import com.welvidor.rongim.R;
import operator.OperatorView;

public abstract class ItemContactListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authenticatedIcon;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final View lineItem;

  @NonNull
  public final MemberBadge memberBadge;

  @NonNull
  public final OperatorView operatorView;

  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final TextView nicknameText;

  /**
   * Written by the subclass's setContact and read when bindings run and by getContact. Null is
   * allowed; the subclass then binds a null nickname.
   */
  @Bindable
  public IMContact mContact;

  /**
   * Parameter names differ from field names (ivItemContactAvatar becomes avatarIcon,
   * tvItemContactNick becomes nicknameText, and so on), and the order must match the subclass's
   * super call.
   */
  public ItemContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemContactAuthenticated, ImageView ivItemContactAvatar, ImageView ivItemContactCall,
      View lineItemContact, MemberBadge memberBadge, OperatorView operatorView,
      ConstraintLayout rootItemContact, ConstraintLayout tagLayout, TextView tvItemContactNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticatedIcon = ivItemContactAuthenticated;
    this.avatarIcon = ivItemContactAvatar;
    this.callIcon = ivItemContactCall;
    this.lineItem = lineItemContact;
    this.memberBadge = memberBadge;
    this.operatorView = operatorView;
    this.rootItem = rootItemContact;
    this.tagLayout = tagLayout;
    this.nicknameText = tvItemContactNick;
  }

  /**
   * Implementations must store the contact in mContact and schedule a rebind; the base class does
   * neither.
   */
  public abstract void setContact(@Nullable IMContact contact);

  @Nullable
  public IMContact getContact() {
    return mContact;
  }

  @NonNull
  public static ItemContactListBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContactListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root, which row adapters usually avoid
    // by passing false.
    return (ItemContactListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_contact_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemContactListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemContactListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_contact_list, null, false, component);
  }

  public static ItemContactListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactListBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ItemContactListBinding)bind(component, view, R.layout.item_contact_list);
  }
}
