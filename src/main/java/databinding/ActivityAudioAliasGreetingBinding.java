/*
 * Gives typed access to four views of activity_audio_alias_greeting plus one bindable variable, a
 * TorlaZaViewModel, and offers static calls that inflate that layout or bind a view already
 * inflated from it. The variable is read here but set only through the abstract setViewModel,
 * which lets the subclass flag it dirty and request a rebind. Every inflate and bind path uses
 * R.layout.activity_audio_alias_greeting, with DataBindingUtil's default component when the caller
 * gives none.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import torlaza.TorlaZaViewModel;
import com.welvidor.natives.ivp.R;

/**
 * Base binding for activity_audio_alias_greeting, with its view model as the one variable.
 */
public abstract class ActivityAudioAliasGreetingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView emptyView;

  @NonNull
  public final android.widget.TextView greetAllButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Stays null until setViewModel runs; while it is null, the subclass's binding pass leaves both
   * visibility-driven views as they are.
   */
  @Bindable
  protected TorlaZaViewModel mViewModel;

  /**
   * Protected, so only a subclass that resolves the views can build an instance.
   */
  protected ActivityAudioAliasGreetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView emptyView,
      android.widget.TextView greetAllButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.greetAllButton = greetAllButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so a change reaches the
   * views on the next pass, not at once.
   */
  public abstract void setViewModel(@Nullable TorlaZaViewModel viewModel);

  @Nullable
  public TorlaZaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAudioAliasGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioAliasGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioAliasGreetingBinding>inflateInternal(inflater, R.layout.activity_audio_alias_greeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioAliasGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioAliasGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root.
    return ViewDataBinding.<ActivityAudioAliasGreetingBinding>inflateInternal(inflater, R.layout.activity_audio_alias_greeting, null, false, component);
  }

  public static ActivityAudioAliasGreetingBinding bind(@NonNull View view) {
    // Wraps an existing tree; the view model still has to be set afterwards, since binding a view
    // sets no variable.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioAliasGreetingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioAliasGreetingBinding)bind(component, view, R.layout.activity_audio_alias_greeting);
  }
}
