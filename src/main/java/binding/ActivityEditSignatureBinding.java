/*
 * Abstract data-binding holder for the activity_edit_signature layout that exposes its editor and
 * counter views as final fields. Every static factory funnels into ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id, and fills in DataBindingUtil's default
 * component when the caller supplies none. The concrete subclass for that layout finds the views
 * and passes them to the constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Views of activity_edit_signature (EditSignatureActivity): editor and counter.
 */
public abstract class ActivityEditSignatureBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView counterView;

  @NonNull
  public final android.widget.EditText signatureEditor;

  /**
   * Stores the two views exactly as handed in. The subclass picks them out of its slot array, so
   * the argument order here must match its super call.
   */
  public ActivityEditSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView counterView,
      android.widget.EditText signatureEditor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterView = counterView;
    this.signatureEditor = signatureEditor;
  }

  @NonNull
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated with no parent and is left
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return ViewDataBinding.<ActivityEditSignatureBinding>inflateInternal(inflater, R.layout.activity_edit_signature, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditSignatureBinding>inflateInternal(inflater, R.layout.activity_edit_signature, null, false, component);
  }

  public static ActivityEditSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for this layout id is an ActivityEditSignatureBinding.
    // bind(View) differs only by using the default component.
    return (ActivityEditSignatureBinding)bind(component, view, R.layout.activity_edit_signature);
  }
}
