/*
 * Abstract data-binding holder for activity_gallery_pager that exposes its Toolbar and ViewPager
 * as final fields. The inflate and bind factories all forward to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_gallery_pager. They substitute DataBindingUtil's
 * default component when none is given. The subclass for that layout finds the two views and hands
 * them to the constructor in toolbar, pager order.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Base binding for activity_gallery_pager (GalleryPagerActivity): the toolbar and the pager of
 * gallery images and videos.
 */
public abstract class ActivityGalleryPagerBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  public ActivityGalleryPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGalleryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both paths
    // inflate the same layout with the same attach behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryPagerBinding>inflateInternal(inflater, R.layout.activity_gallery_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument component overload, which inflates with a null parent and
    // attachToRoot false. The result therefore gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryPagerBinding>inflateInternal(inflater, R.layout.activity_gallery_pager, null, false, component);
  }

  public static ActivityGalleryPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id to be of this type. bind(View) is the
    // same call with the default component.
    return (ActivityGalleryPagerBinding)bind(component, view, R.layout.activity_gallery_pager);
  }
}
