/*
 * Exposes the toolbar, the selected-count text and the hobby and character-appearance chip groups
 * of the tag chooser layout. Instances come from inflating activity_choose_tag or binding a view
 * already inflated from it; every path ends in ViewDataBinding, which has DataBindingUtil build
 * ActivityChooseTagBindingImpl and returns it as this type. The overloads without a component fill
 * in DataBindingUtil's default and forward to the deprecated ones.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Views of activity_choose_tag (ChooseTagActivity): toolbar, selected count and the two tag groups.
 */
public abstract class ActivityChooseTagBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.chip.ChipGroup characterAppearanceChipGroup;

  @NonNull
  public final com.google.android.material.chip.ChipGroup hobbyChipGroup;

  @NonNull
  public final android.widget.TextView selectedCountText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Views arrive in alphabetical field order from the subclass, which has already looked them up.
   */
  public ActivityChooseTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.chip.ChipGroup characterAppearanceChipGroup,
      com.google.android.material.chip.ChipGroup hobbyChipGroup,
      android.widget.TextView selectedCountText,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.characterAppearanceChipGroup = characterAppearanceChipGroup;
    this.hobbyChipGroup = hobbyChipGroup;
    this.selectedCountText = selectedCountText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityChooseTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding DataBindingUtil creates for the inflated tree.
    return ViewDataBinding.<ActivityChooseTagBinding>inflateInternal(inflater, R.layout.activity_choose_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseTagBinding>inflateInternal(inflater, R.layout.activity_choose_tag, null, false, component);
  }

  public static ActivityChooseTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from activity_choose_tag can be bound here, as the result is cast to
    // this type.
    return (ActivityChooseTagBinding)bind(component, view, R.layout.activity_choose_tag);
  }
}
