/*
 * Installed in ViewComponent, so the view component implements injectEnvironmentSwitcher, which
 * sets EnvironmentSwitcher's injected fields.
 */
package com.welvidor.natives.ivp.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnvironmentSwitcher.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface EnvironmentSwitcherEntryPoint {
  void injectEnvironmentSwitcher(EnvironmentSwitcher environmentSwitcher);
}
