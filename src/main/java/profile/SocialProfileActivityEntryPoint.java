/*
 * Declares the inject method that SocialProfileActivityBase calls on its generated component,
 * after casting the component to this interface.
 */
package profile;

import com.welvidor.natives.ivp.profile.SocialProfileActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SocialProfileActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SocialProfileActivityEntryPoint {
  void inject(SocialProfileActivity arg0);
}
