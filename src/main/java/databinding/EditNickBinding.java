/*
 * Base type for the nickname editing layout: it holds the two views the layout exposes and offers
 * static factories that either inflate the layout or attach to an existing root view. Each shorter
 * overload fills in the default binding component and delegates to a longer one. Every chain ends
 * in inflateInternal or the library bind, called with the same layout id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.R;

/**
 * Base binding for the nickname edit screen: the nickname field and its length counter.
 */
public abstract class EditNickBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView nicknameCount;

  @NonNull
  public final android.widget.EditText nicknameEdit;

  public EditNickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView nicknameCount,
      android.widget.EditText nicknameEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nicknameCount = nicknameCount;
    this.nicknameEdit = nicknameEdit;
  }

  @NonNull
  public static EditNickBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload that inflates with no parent and attachToRoot false, so the root's
    // layout params from the XML are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditNickBinding>inflateInternal(inflater, R.layout.activity_edit_nick, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditNickBinding>inflateInternal(inflater, R.layout.activity_edit_nick, null, false, component);
  }

  public static EditNickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditNickBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast relies on the library returning the
    // binding made for that layout id.
    return (EditNickBinding)bind(component, view, R.layout.activity_edit_nick);
  }
}
