/*
 * Base data-binding class for R.layout.layout_civilized, which exposes a single close icon. The
 * inflate overloads reach ViewDataBinding.inflateInternal and the bind overloads reach bind, all
 * with this layout id. They supply DataBindingUtil.getDefaultComponent() when the caller gives no
 * component and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

public abstract class LayoutCivilizedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  /**
   * civilizedCloseIcon is stored as closeIcon; the subclass passes it from binding slot 1.
   */
  public LayoutCivilizedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView civilizedCloseIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = civilizedCloseIcon;
  }

  @NonNull
  public static LayoutCivilizedBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the root view to a container itself.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCivilizedBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCivilizedBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The @Deprecated overloads take an explicit component; the others forward here with the
    // default one.
    return (LayoutCivilizedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_civilized, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCivilizedBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutCivilizedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_civilized, null, false, component);
  }

  public static LayoutCivilizedBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCivilizedBinding bindView(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout_civilized; the cast expects that layout's binding.
    return (LayoutCivilizedBinding)bind(component, view, R.layout.layout_civilized);
  }
}
