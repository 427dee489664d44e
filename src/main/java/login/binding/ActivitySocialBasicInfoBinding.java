/*
 * Base of the data binding for activity_social_basic_info, holding its nine views: the avatar
 * ImageView, the nickname EditText and its random-nickname TextView, the gender chooser
 * LinearLayout with its TextView, the age container with its TextView and ImageView, and the
 * confirm Button. All inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id; the forms without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The fields are final and assigned once in the
 * constructor.
 */
package login.binding;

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
 * Base binding of the basic-info page (activity_social_basic_info): avatar, nickname and its random button, gender and age choosers, confirm.
 */
public abstract class ActivitySocialBasicInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView basicAge;

  @NonNull
  public final android.widget.ImageView basicAgeChoose;

  @NonNull
  public final android.widget.LinearLayout basicAgeContainer;

  @NonNull
  public final android.widget.ImageView basicAvatar;

  @NonNull
  public final android.widget.Button basicConfirm;

  @NonNull
  public final android.widget.TextView basicGender;

  @NonNull
  public final android.widget.EditText basicNickname;

  @NonNull
  public final android.widget.TextView basicRandomNick;

  @NonNull
  public final android.widget.LinearLayout basicSexChoose;

  /**
   * Parameters follow the alphabetical order of the fields, not the slot order of
   * ActivitySocialBasicInfoBindingImpl, so for example basicAge comes first although it sits in
   * slot 7; the subclass passes bindings[7], [8], [6], [1], [9], [5], [2], [3], [4] to match.
   */
  public ActivitySocialBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView basicAge, android.widget.ImageView basicAgeChoose, android.widget.LinearLayout basicAgeContainer, android.widget.ImageView basicAvatar, android.widget.Button basicConfirm, android.widget.TextView basicGender, android.widget.EditText basicNickname, android.widget.TextView basicRandomNick, android.widget.LinearLayout basicSexChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicAge = basicAge;
    this.basicAgeChoose = basicAgeChoose;
    this.basicAgeContainer = basicAgeContainer;
    this.basicAvatar = basicAvatar;
    this.basicConfirm = basicConfirm;
    this.basicGender = basicGender;
    this.basicNickname = basicNickname;
    this.basicRandomNick = basicRandomNick;
    this.basicSexChoose = basicSexChoose;
  }

  @NonNull
  public static ActivitySocialBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Usual entry point: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySocialBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, as with LayoutInflater.inflate.
    return ViewDataBinding.<ActivitySocialBasicInfoBinding>inflateInternal(inflater, R.layout.activity_social_basic_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySocialBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySocialBasicInfoBinding>inflateInternal(inflater, R.layout.activity_social_basic_info, null, false, component);
  }

  public static ActivitySocialBasicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialBasicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_social_basic_info layout, because
    // the library chooses the binding class by layout id.
    return (ActivitySocialBasicInfoBinding)bind(component, view, R.layout.activity_social_basic_info);
  }
}
