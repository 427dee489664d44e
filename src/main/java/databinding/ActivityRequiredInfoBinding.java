/*
 * Gives typed access to the required-info form's views and stores the bindable
 * RequiredInfoViewModel. The concrete subclass implements setViewModel; getViewModel returns
 * whatever that call last stored. Every static inflate and bind factory resolves the
 * activity_required_info layout, using DataBindingUtil's default component unless one is passed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.ivp.login.R;

/**
 * Base binding of the required-info page (activity_required_info): the gender buttons, the age slider and its value, the nickname input and submit; it holds the page's view model.
 */
public abstract class ActivityRequiredInfoBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.slider.Slider ageSlider;

  @NonNull
  public final android.widget.TextView ageValue;

  @NonNull
  public final android.widget.TextView man;

  @NonNull
  public final android.widget.EditText nicknameInput;

  @NonNull
  public final android.widget.TextView randomNickname;

  @NonNull
  public final android.widget.Button submit;

  @NonNull
  public final android.widget.TextView woman;

  /**
   * Written only by the subclass's setViewModel and may stay null.
   */
  @Bindable
  public com.welvidor.ivp.login.info.RequiredInfoViewModel viewModel;

  /**
   * The subclass passes the views from slots 4, 3, 1, 5, 6, 7 and 2 in this parameter order.
   */
  public ActivityRequiredInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.slider.Slider ageSlider, android.widget.TextView ageValue, android.widget.TextView man, android.widget.EditText nicknameInput, android.widget.TextView randomNickname, android.widget.Button submit, android.widget.TextView woman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSlider = ageSlider;
    this.ageValue = ageValue;
    this.man = man;
    this.nicknameInput = nicknameInput;
    this.randomNickname = randomNickname;
    this.submit = submit;
    this.woman = woman;
  }

  @Nullable
  public com.welvidor.ivp.login.info.RequiredInfoViewModel getViewModel() {
    // Null until setViewModel is called, or after it is called with null.
    return viewModel;
  }

  /**
   * The subclass stores the model, marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.welvidor.ivp.login.info.RequiredInfoViewModel viewModel);

  @NonNull
  public static ActivityRequiredInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRequiredInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequiredInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequiredInfoBinding>inflateInternal(inflater, R.layout.activity_required_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRequiredInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: no parent's layout params apply, and the caller must attach the root.
    return ViewDataBinding.<ActivityRequiredInfoBinding>inflateInternal(inflater, R.layout.activity_required_info, null, false, component);
  }

  public static ActivityRequiredInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequiredInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from activity_required_info.
    return (ActivityRequiredInfoBinding)bind(component, view, R.layout.activity_required_info);
  }
}
