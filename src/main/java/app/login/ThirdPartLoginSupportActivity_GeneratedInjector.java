/*
 * Hilt entry point in the activity component; the base activity casts its component to this type
 * and calls inject to fill the login activity's fields.
 */
package app.login;

import com.welvidor.ivp.login.login.ThirdPartLoginSupportActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = ThirdPartLoginSupportActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ThirdPartLoginSupportActivity_GeneratedInjector {
    void inject(ThirdPartLoginSupportActivity activity);
}
