package app.im2;

import com.welvidor.natives.ivp.IvpSettingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.a_2;

/**
 * Hilt entry point for injecting IvpSettingActivity's fields, installed in a_2.
 */
@OriginatingElement(
    topLevelClass = IvpSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(a_2.class)
public interface IvpSettingActivityEntryPoint {
  void inject(IvpSettingActivity ivpSettingActivity);
}
