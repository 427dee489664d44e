/*
 * Injects AccountLoginActivity when its context becomes available. It treats itself as a
 * GeneratedComponentManager, casts the component it gets to AccountLoginActivityEntryPoint and
 * injects the activity a single time.
 */
package app.login.injection;

import android.content.Context;

import com.welvidor.ivp.login.account.AccountLoginActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import login.LoginSuccessActivity;

/**
 * Hilt base of {@link com.welvidor.ivp.login.account.AccountLoginActivity}; injects the activity
 * once its context becomes available.
 */
public abstract class BaseAccountLoginActivity extends LoginSuccessActivity {
    /**
     * Raised before the entry point call, so a repeated context callback or a failed injection
     * does not inject again.
     */
    public boolean injected2 = false;

    public BaseAccountLoginActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected2) {
            injected2 = true;
            ((AccountLoginActivityEntryPoint) UnsafeCasts.<GeneratedComponentManager>unsafeCast(this)
                    .generatedComponent()).inject(UnsafeCasts.<AccountLoginActivity>unsafeCast(
                    this));
        }
    }
}
