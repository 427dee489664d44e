/*
 * FrameLayout base for RechargeView that injects through RechargeViewEntryPoint from a view-level
 * Hilt component. Each of the four constructors calls inject() after super. The component manager
 * is built lazily without any locking.
 */
package recharge;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.welvidor.natives.ivp.common.pay.RechargeView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseRechargeView extends FrameLayout implements GeneratedComponentManagerHolder {
    /**
     * Not volatile and not guarded by a lock, unlike the activity and fragment bases.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseRechargeView(Context context) {
        super(context);
        inject();
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        // False means no fragment bindings are needed, so the view resolves against its activity's
        // component.
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Injects dependencies only once.
    public void inject() {
        if (!injected) {
            // Set before the entry-point call, so a second call to inject() does nothing.
            injected = true;
            ((RechargeViewEntryPoint) generatedComponent())
                    .injectRechargeView(UnsafeCasts.<RechargeView>unsafeCast(this));
        }
    }
    public BaseRechargeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Runs after the superclass constructor, so RechargeView fields are injected before its
        // own constructor code executes.
        inject();
    }
    public BaseRechargeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Same ordering as the other constructors.
        inject();
    }
    @TargetApi(21)
    public BaseRechargeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Same ordering, for the defStyleRes form.
        inject();
    }
}
