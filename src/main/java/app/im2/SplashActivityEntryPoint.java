/*
 * Gives the activity component one method that injects an IvpSplashActivity. ActivityC implements
 * this interface, and BaseSplashActivity casts its component to it.
 */
package app.im2;

import com.welvidor.natives.ivp.IvpSplashActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpSplashActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SplashActivityEntryPoint {
  void injectSplashActivity(IvpSplashActivity splashActivity);
}
