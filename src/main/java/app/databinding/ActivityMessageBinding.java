/*
 * Base data-binding class for R.layout.activity_messsage, exposing its avatar, card, root
 * container, nickname and message text views as fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in bind, each with that layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The result is
 * cast to this type, so the view must come from a layout that data binding maps to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView messageCard;

  @NonNull
  public final ConstraintLayout messageRoot;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView messageText;

  /**
   * _root and _localFieldCount go straight to ViewDataBinding; the view arguments are stored as
   * given, with tvMessage becoming messageText.
   */
  public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, CardView messageCard, ConstraintLayout messageRoot, TextView nickname,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.messageCard = messageCard;
    this.messageRoot = messageRoot;
    this.nickname = nickname;
    this.messageText = tvMessage;
  }

  @NonNull
  public static ActivityMessageBinding inflateView(@NonNull LayoutInflater inflater) {
    // Builds with no parent and no attachment, through the component overload with the default
    // component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return (ActivityMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_messsage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_messsage, null, false, component);
  }

  public static ActivityMessageBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bindView(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast assumes the binding returned belongs
    // to this layout.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_messsage);
  }
}
