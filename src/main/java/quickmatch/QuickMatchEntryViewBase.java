package quickmatch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.welvidor.natives.ivp.common.widget.QuickMatchEntryView;

import customview.BaseCustomView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for QuickMatchEntryView. Every constructor injects once, after BaseCustomView setup has
 * finished, so the view's init block can read its injected fields.
 */
public abstract class QuickMatchEntryViewBase extends BaseCustomView implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public QuickMatchEntryViewBase(Context context) {
        super(context);
        injectIfNecessary();
    }

    public QuickMatchEntryViewBase(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        injectIfNecessary();
    }

    public QuickMatchEntryViewBase(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectIfNecessary();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the manager that manages and generates the component. */
    public ViewComponentManager createComponentManager() {
        // false means the component is built without fragment bindings.
        return new ViewComponentManager(this, false);
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /** Inject the Hilt component into this view. */
    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((QuickMatchEntryViewEntryPoint) generatedComponent())
                    .injectQuickMatchEntryView((QuickMatchEntryView) UnsafeCasts.unsafeCast(this));
        }
    }
}
