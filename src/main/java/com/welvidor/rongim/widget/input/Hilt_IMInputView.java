/*
 * Injects IMInputView's members from the Hilt view component of the view's context. The
 * constructor calls inject(), which asks componentManager() for the component; componentManager()
 * creates the ViewComponentManager on first use. inject() casts the component to
 * IMInputView_GeneratedInjector and passes this view to it. The injected flag keeps a later
 * inject() call from running the injection again.
 */
package com.welvidor.rongim.widget.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import input.BaseInputView;

/**
 * Hilt's generated base of IMInputView (its Gradle plugin puts it between IMInputView and
 * BaseInputView): injects the view once the BaseInputView constructor has run.
 */
public abstract class Hilt_IMInputView extends BaseInputView implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;

    private boolean injected;

    public Hilt_IMInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after super(), so the injected fields are still unset for the whole of
        // BaseInputView's constructor.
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
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((IMInputView_GeneratedInjector) generatedComponent())
                    .injectIMInputView(UnsafeCasts.<IMInputView>unsafeCast(this));
        }
    }
}
