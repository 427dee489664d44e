package com.welvidor.natives.ivp.statedetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The entry point the activity component implements to inject StateDetailActivity (Hilt_StateDetailActivity). */
@OriginatingElement(topLevelClass = StateDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StateDetailActivity_GeneratedInjector {
  void injectStateDetailActivity(StateDetailActivity stateDetailActivity);
}
