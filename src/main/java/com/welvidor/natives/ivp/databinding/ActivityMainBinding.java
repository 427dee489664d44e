/*
 * Typed data-binding holder for the main page layout. It exposes the pager, the bottom navigation
 * and the quick-match entry as final fields, set once by the protected constructor. The static
 * inflate and bind methods go through ViewDataBinding with the default binding component, which
 * creates the concrete binding for activity_main; that binding finds the views in the tree and
 * passes them to the constructor.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Views of the main page (activity_main): the tab pager, the bottom navigation and the quick
 * match entry above it.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 mainPager;

  @NonNull
  public final com.welvidor.natives.ivp.common.widget.QuickMatchEntryView quickMatchEntry;

  /**
   * The implementation passes the three views in after mapping the inflated tree. _localFieldCount
   * is the number of observed fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation,
      androidx.viewpager2.widget.ViewPager2 mainPager,
      com.welvidor.natives.ivp.common.widget.QuickMatchEntryView quickMatchEntry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.mainPager = mainPager;
    this.quickMatchEntry = quickMatchEntry;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_main and creates its binding in one step. attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new view is not attached to anything.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated. The cast holds only if that view was inflated from
    // activity_main.
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
