/*
 * Hilt entry point in the activity component. BaseAccountLoginActivity casts the generated
 * component to it and calls inject once the activity's context is available.
 */
package app.login.injection;

import com.welvidor.ivp.login.account.AccountLoginActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountLoginActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AccountLoginActivityEntryPoint {
  void inject(AccountLoginActivity activity);
}
