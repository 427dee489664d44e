/*
 * Gives typed access to the fragment_contact layout: the back button, tab container, TabLayout and
 * ViewPager, stored in final fields when a subclass builds the binding. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_contact. The overloads without a component argument first fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.rongim.R;

public abstract class FragmentContactBinding extends ViewDataBinding {
  /**
   * Back button.
   */
  @NonNull
  public final ImageView contactBack;

  /**
   * The container of tab component.
   */
  @NonNull
  public final ConstraintLayout contactTabContainer;

  @NonNull
  public final TabLayout contactTabLayout;

  @NonNull
  public final ViewPager contactViewPager;

  /**
   * Views are stored exactly as passed and, being final, are never replaced, so callers may keep
   * the references for the binding's lifetime.
   */
  public FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contactBack, ConstraintLayout contactTabContainer, TabLayout contactTabLayout,
      ViewPager contactViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactBack = contactBack;
    this.contactTabContainer = contactTabContainer;
    this.contactTabLayout = contactTabLayout;
    this.contactViewPager = contactViewPager;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component, so the deprecated four-argument overload does the actual
    // inflating.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The result is cast to this type, so the binding that handles fragment_contact must extend it
    // or a ClassCastException is thrown.
    return (FragmentContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
  }

  public static FragmentContactBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_contact instead of inflating a new one.
    return (FragmentContactBinding)ViewDataBinding.bind(component, view, R.layout.fragment_contact);
  }
}
