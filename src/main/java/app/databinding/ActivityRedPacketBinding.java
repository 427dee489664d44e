/*
 * Gives typed access to the views of the activity_red_packet layout, plus static ways to inflate
 * it or bind an existing view of it. The constructor only hands the twenty views on to the
 * superclass. Every static overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_red_packet, and casts the result to this type. The
 * overloads take DataBindingUtil's default component unless a component is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

import com.welvidor.rongim.R;

/**
 * Base binding for activity_red_packet (the send-a-red-packet page), used by RedPacketActivity;
 * FragmentRedPacketBinding is its implementation. VideoViewModel already declares the twenty views
 * of this layout, so this class takes them from it: a binding of activity_red_packet is then both
 * an ActivityRedPacketBinding and a VideoViewModel, whichever of the two inflates it.
 */
public abstract class ActivityRedPacketBinding extends VideoViewModel {

  /**
   * The views come in name order, as in VideoViewModel.
   */
  protected ActivityRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView benefitHint, View contentBg, TextView feeHint, RadioButton gold10000,
      RadioButton gold100000, RadioButton gold50000, RadioGroup goldAmountGroup,
      TextView goldAmountTitle, TextView goldNum, RadioButton packetAmount12,
      RadioButton packetAmount20, RadioButton packetAmount8, RadioGroup packetAmountGroup,
      TextView packetAmountTitle, carbon.widget.TextView recharge, Toolbar redPacketToolbar,
      carbon.widget.TextView sendRedPacket, ImageView wishesBg, EditText wishesEditor,
      TextView wishesTitle) {
    // Passes every argument straight through in the same order, so swapping two views of the same
    // type here would still compile but would store the wrong view under each name.
    super(_bindingComponent, _root, _localFieldCount, benefitHint, contentBg, feeHint, gold10000,
        gold100000, gold50000, goldAmountGroup, goldAmountTitle, goldNum, packetAmount12,
        packetAmount20, packetAmount8, packetAmountGroup, packetAmountTitle, recharge,
        redPacketToolbar, sendRedPacket, wishesBg, wishesEditor, wishesTitle);
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual LayoutInflater rule: when true the inflated layout is added
    // to root; when false root only supplies layout params.
    return ViewDataBinding.<ActivityRedPacketBinding>inflateInternal(inflater, R.layout.activity_red_packet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view gets no layout params from a
    // container and the caller places it.
    return ViewDataBinding.<ActivityRedPacketBinding>inflateInternal(inflater, R.layout.activity_red_packet, null, false, component);
  }

  public static ActivityRedPacketBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the binding made for this view is not an ActivityRedPacketBinding.
    return (ActivityRedPacketBinding)ViewDataBinding.bind(component, view, R.layout.activity_red_packet);
  }
}
