/*
 * Hilt base of EnvironmentSwitcher: both constructors call inject right after the FrameLayout is
 * set up, which builds the view component manager on first use and casts its component to
 * EnvironmentSwitcherEntryPoint to fill the view's fields. The injected flag makes later inject
 * calls do nothing.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.welvidor.natives.ivp.widget.EnvironmentSwitcher;
import com.welvidor.natives.ivp.widget.EnvironmentSwitcherEntryPoint;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's generated base of EnvironmentSwitcher: injects the view once its constructor has set up
 * the FrameLayout.
 */
public abstract class BaseFrameLayout extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  public BaseFrameLayout(Context context) {
    super(context);
    inject();
  }

  public BaseFrameLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built lazily on the first generatedComponent call, which inject makes from the constructor.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    // Set before injecting, so a repeat call does nothing.
    if (!injected) {
      injected = true;
      ((EnvironmentSwitcherEntryPoint) this.generatedComponent())
          .injectEnvironmentSwitcher(UnsafeCasts.<EnvironmentSwitcher>unsafeCast(this));
    }
  }
}
