/*
 * Entry point installed in the activity component, with one method that injects the fields of
 * GardaVioActivity.
 */
package gardavio.hilt;

import com.welvidor.natives.ivp.setting.gardavio.GardaVioActivity;

/**
 * Generated Hilt entry point that injects {@link GardaVioActivity}.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = GardaVioActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface GardaVioInjector {
  /**
   * Called from GardaVioHiltActivity.inject after the activity's component is cast to this
   * interface.
   */
  void injectActivity(GardaVioActivity gardaVioActivity);
}
