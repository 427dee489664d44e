/*
 * Declares the data-binding type for the recharge input layout, an edit field with its background,
 * an amount label, a root row and a touch view. Unlike the view bindings, it extends
 * ViewDataBinding and is abstract. Every inflate and bind overload routes to ViewDataBinding with
 * R.layout.layout_recharge_input, and the object that call returns is what callers receive. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.welvidor.natives.ivp.sdk.R;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract, so instances are never created here; the returned object is the one ViewDataBinding
 * builds for this layout.
 */
public abstract class LayoutRechargeInputBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView editBackground;

  @NonNull
  public final TextView amountInput;

  @NonNull
  public final EditText rechargeEditText;

  @NonNull
  public final ConstraintLayout rechargeInputBackground;

  @NonNull
  public final LinearLayout rechargeInputRoot;

  @NonNull
  public final View touchView;

  /**
   * The first three parameters go straight to ViewDataBinding. The view references are stored
   * unchecked, relying on the data-binding machinery to supply them.
   */
  public LayoutRechargeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView editBackground, TextView amountInput, EditText rechargeEditText,
      ConstraintLayout rechargeInputBackground, LinearLayout rechargeInputRoot, View touchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editBackground = editBackground;
    this.amountInput = amountInput;
    this.rechargeEditText = rechargeEditText;
    this.rechargeInputBackground = rechargeInputBackground;
    this.rechargeInputRoot = rechargeInputRoot;
    this.touchView = touchView;
  }

  @NonNull
  public static LayoutRechargeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the four-argument inflate with a null root and no attach, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRechargeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRechargeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attach, so the inflater derives no parent layout params for the
    // new tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_recharge_input, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRechargeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attach flag pass straight to ViewDataBinding.inflateInternal, which handles any
    // attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_recharge_input, root, attachToRoot, component);
  }

  public static LayoutRechargeInputBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRechargeInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding returns this type for R.layout.layout_recharge_input; a
    // view that was not inflated from that layout would not yield a matching binding.
    return (LayoutRechargeInputBinding)ViewDataBinding.bind(component, view, R.layout.layout_recharge_input);
  }
}
