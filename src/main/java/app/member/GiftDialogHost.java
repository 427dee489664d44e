/*
 * Hilt base for MemberDialogFragment. It builds one fragment component on first use and wraps the
 * fragment's context so that Hilt can resolve it, and it injects the fragment once, on its first
 * attach. Both onAttach overloads set up the context wrapper first and then inject.
 */
package app.member;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.member.MemberDialogFragment;
import com.welvidor.natives.ivp.member.MemberDialogFragment_GeneratedInjector;

import ui.base.BaseDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link MemberDialogFragment}, in the form Hilt's generator gives it.
 */
public abstract class GiftDialogHost extends BaseDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach or getContext call that has a base context, and is then kept
   * for the fragment's life.
   */
  public ContextWrapper contextWrapper;

  /**
   * Volatile, with the double-checked lock in componentManager(), so racing threads still end up
   * sharing a single manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Is set to true before the injector runs, so a second onAttach call does not inject the fields
   * again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Before any attach there is no base context to wrap, so null is returned.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      // The generated component is cast to MemberDialogFragment's generated injector, which fills
      // that fragment's injected fields.
      MemberDialogFragment_GeneratedInjector injector = ((MemberDialogFragment_GeneratedInjector) generatedComponent());
      injector.injectMemberDialogFragment(UnsafeCasts.<MemberDialogFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated with this inflater get the Hilt-wrapped context as well.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws if a wrapper made for one activity is reused after attaching to a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
