/*
 * Declares the Hilt entry point, tied to IvpSettingActivity by OriginatingElement.
 */
package app.im2;

import com.welvidor.natives.ivp.IvpSettingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Hilt entry point for injecting IvpSettingActivity's fields, installed in ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = IvpSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IvpSettingActivityEntryPoint {
  /**
   * Fills the activity's three injected fields through its members injector.
   */
  void inject(IvpSettingActivity ivpSettingActivity);
}
