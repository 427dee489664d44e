/*
 * Declares the inject method that ProfileDetailActivityBase calls after casting its generated
 * component to this interface, which is installed in the activity component.
 */
package profile;

import com.welvidor.natives.ivp.profile.ProfileDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ProfileDetailActivityEntryPoint {
  void inject(ProfileDetailActivity arg0);
}
