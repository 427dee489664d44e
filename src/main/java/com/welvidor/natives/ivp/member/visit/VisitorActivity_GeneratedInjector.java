package com.welvidor.natives.ivp.member.visit;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VisitorActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface VisitorActivity_GeneratedInjector {
  /**
   * Hilt_VisitorActivity casts generatedComponent() to this type and calls this to inject the activity.
   */
  void injectVisitorActivity(VisitorActivity visitorActivity);
}
