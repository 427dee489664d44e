/*
 * Abstract data binding for the host greeting dialog that keeps ten view references taken from
 * dialog_host_greeting. The implementation fills them through the protected constructor in one
 * fixed order. The static inflate and bind overloads all reach ViewDataBinding's helpers for that
 * layout. They use DataBindingUtil's default component unless one is passed to the deprecated
 * forms.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.rongim.R;

/**
 * Base binding for dialog_host_greeting, the host's greeting dialog: the list of greetings, the
 * "change a batch" button, the message editor and the send and close buttons. GreetingBinding is
 * its implementation.
 */
public abstract class GreetingBaseBinding extends ViewDataBinding {
  /**
   * A carbon ImageView, unlike the platform ImageView used for the close button.
   */
  @NonNull
  public final carbon.widget.ImageView greetingBg;

  /**
   * The greeting_change view: asks for another batch of greetings.
   */
  @NonNull
  public final TextView itemGreetingRefresh;

  @NonNull
  public final TextView greetingDesc;

  @NonNull
  public final TextView greetingTitle;

  @NonNull
  public final TextView itemGreetingBenefit;

  @NonNull
  public final ImageView itemGreetingClose;

  /**
   * No adapter or layout manager is set in this binding.
   */
  @NonNull
  public final RecyclerView itemGreetingList;

  @NonNull
  public final EditText itemGreetingMessage;

  @NonNull
  public final carbon.widget.FrameLayout itemGreetingMessageLayout;

  @NonNull
  public final carbon.widget.TextView itemGreetingSend;

  /**
   * greetingChange is stored as itemGreetingRefresh; the views come in name order.
   */
  protected GreetingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      carbon.widget.ImageView greetingBg, TextView greetingChange, TextView greetingDesc,
      TextView greetingTitle, TextView itemGreetingBenefit, ImageView itemGreetingClose,
      RecyclerView itemGreetingList, EditText itemGreetingMessage,
      carbon.widget.FrameLayout itemGreetingMessageLayout, carbon.widget.TextView itemGreetingSend) {
    // _localFieldCount tells the base class how many observables the implementation may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.greetingBg = greetingBg;
    // Only the argument's position decides which view lands here, so the implementation must keep
    // passing greeting_change second.
    this.itemGreetingRefresh = greetingChange;
    this.greetingDesc = greetingDesc;
    this.greetingTitle = greetingTitle;
    this.itemGreetingBenefit = itemGreetingBenefit;
    this.itemGreetingClose = itemGreetingClose;
    this.itemGreetingList = itemGreetingList;
    this.itemGreetingMessage = itemGreetingMessage;
    this.itemGreetingMessageLayout = itemGreetingMessageLayout;
    this.itemGreetingSend = itemGreetingSend;
  }

  @NonNull
  public static GreetingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, which then must be non-null.
    return ViewDataBinding.<GreetingBaseBinding>inflateInternal(inflater, R.layout.dialog_host_greeting, root, attachToRoot, component);
  }

  @NonNull
  public static GreetingBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<GreetingBaseBinding>inflateInternal(inflater, R.layout.dialog_host_greeting, null, false, component);
  }

  public static GreetingBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GreetingBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_host_greeting instead of creating a new one.
    return (GreetingBaseBinding)bind(component, view, R.layout.dialog_host_greeting);
  }
}
