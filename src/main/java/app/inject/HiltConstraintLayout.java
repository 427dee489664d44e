/*
 * Adds Hilt injection to a ConstraintLayout so a SocialBannerView is injected as soon as it is
 * constructed. Every constructor runs the super constructor first and then injectIfNecessary. That
 * call builds the view component manager on demand and injects through SocialBannerViewEntryPoint.
 * Both fields start at their Java defaults (null and false), and nothing here locks them.
 */
package app.inject;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvidor.natives.ivp.audio.entry.SocialBannerView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltConstraintLayout extends ConstraintLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public HiltConstraintLayout(Context context) {
        super(context);
        // Injection runs after super() returns, so the layout is fully initialised before fields
        // are set.
        injectIfNecessary();
    }

    public HiltConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        injectIfNecessary();
    }

    public HiltConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectIfNecessary();
    }

    @TargetApi(21)
    public HiltConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        injectIfNecessary();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the manager that manages and generates the component. */
    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            // Created on first use with no lock, so the first call should come from the thread
            // that builds the view.
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /** Inject the Hilt component into this view. */
    public void injectIfNecessary() {
        // The flag keeps injection to one pass even if several constructors chain or the method is
        // called again.
        if (!injected) {
            injected = true;
            ((SocialBannerViewEntryPoint) generatedComponent())
                    .inject((SocialBannerView) UnsafeCasts.unsafeCast(this));
        }
    }
}
