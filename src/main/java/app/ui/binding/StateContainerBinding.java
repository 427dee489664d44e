/*
 * Gives typed access to the five child views of fragment_state_container. The inflate overloads
 * inflate the layout and hand its root to bind. bind finds the publish button, banner container,
 * tabs, title bar and pager in that order, and builds the binding only when all five exist;
 * otherwise it throws a NullPointerException naming the first absent id. The constructor is
 * private, so bind is the only way to create one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Views of fragment_state_container (StateContainerFragment): title bar, state tabs, pager, publish button and red-packet banner container.
 */
public final class StateContainerBinding implements ViewBinding {
  /**
   * Private, unlike the view fields; callers reach the root through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView publishButton;

  @NonNull
  public final android.widget.FrameLayout redPacketBannerContainer;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.FrameLayout titleBar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  private StateContainerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView publishButton, @NonNull android.widget.FrameLayout redPacketBannerContainer, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull android.widget.FrameLayout titleBar, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.publishButton = publishButton;
    this.redPacketBannerContainer = redPacketBannerContainer;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's own root for bind, and parent, when given, still shapes
    // its layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_state_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateContainerBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so that, after a break, it names the view that was
    // absent. For example, a missing tab_layout leaves it at R.id.tab_layout even though the first
    // two lookups succeeded.
    int id;
    missingId: {
      id = R.id.publish_button;
      android.widget.ImageView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }
      id = R.id.red_packet_banner_container;
      android.widget.FrameLayout redPacketBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (redPacketBannerContainer == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.title_bar;
      android.widget.FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.view_pager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; its children were already found
      // under it.
      return new StateContainerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, publishButton, redPacketBannerContainer, tabLayout, titleBar, viewPager);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
