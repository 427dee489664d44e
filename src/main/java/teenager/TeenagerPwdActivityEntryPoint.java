/*
 * Declares the hook Hilt installs in the activity component so Hilt_TeenagerPwdActivity can cast
 * its component to this interface and fill TeenagerPwdActivity's fields once.
 */
package teenager;

import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = TeenagerPwdActivity.class
)
public interface TeenagerPwdActivityEntryPoint {
    /** Injects the password screen's fields (its SharedPreferences); Hilt_TeenagerPwdActivity calls it once. */
    void injectTeenagerPwdActivity(TeenagerPwdActivity teenagerPwdActivity);
}
