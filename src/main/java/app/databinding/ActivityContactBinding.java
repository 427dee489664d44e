/*
 * Gives typed access to the activity_contact layout, which exposes one child, a FrameLayout
 * container. Callers either inflate the layout through an inflate overload or attach to an already
 * inflated view through bind. The short overloads fill in DataBindingUtil's default component and
 * delegate to the longer ones, which hand the layout id to ViewDataBinding. The class is abstract,
 * so the object returned is a subclass instance that passes its views to this constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.rongim.R;

public abstract class ActivityContactBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contactContainer;

  public ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contactContainer) {
    // _localFieldCount is the number of observable fields the subclass watches, and the base class
    // sizes its listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactContainer = contactContainer;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only serves as the parent for layout params and the inflated
    // view is left unattached.
    return (ActivityContactBinding)ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root view gets no parent layout params and is not attached
    // anywhere.
    return (ActivityContactBinding)ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, null, false, bindingComponent);
  }

  public static ActivityContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from activity_contact, because the layout id passed here selects which
    // binding class is built for it.
    return (ActivityContactBinding)ViewDataBinding.<ActivityContactBinding>bind(bindingComponent, view, R.layout.activity_contact);
  }
}
