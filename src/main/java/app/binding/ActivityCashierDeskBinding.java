/*
 * Gives typed access to the cashier desk's root, amount text, pay-way group and pay button. The
 * inflate overloads and bind all pass DataBindingUtil's default component into ViewDataBinding,
 * which builds the concrete binding for activity_cashier_desk; there are no overloads that take a
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.common.pay.PayWayGroup;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Data binding of activity_cashier_desk (CashierDestActivity): the amount to pay, the pay-way
 * choice and the pay button. Instances come from DataBindingUtil keyed by the layout id.
 */
public abstract class ActivityCashierDeskBinding extends ViewDataBinding {
  /**
   * The layout's root view itself, held as a field next to the child views.
   */
  @NonNull
  public final LinearLayout cashierDeskRoot;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final PayWayGroup payWayView;

  @NonNull
  public final Button payButton;

  public ActivityCashierDeskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cashierDeskRoot, TextView balanceText, PayWayGroup payWayView, Button payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashierDeskRoot = cashierDeskRoot;
    this.balanceText = balanceText;
    this.payWayView = payWayView;
    this.payButton = payButton;
  }

  @NonNull
  public static ActivityCashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding is typed as this class from the method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cashier_desk, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCashierDeskBinding bind(@NonNull View view) {
    // The view must come from activity_cashier_desk for the cast to hold.
    return (ActivityCashierDeskBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
        view, R.layout.activity_cashier_desk);
  }
}
