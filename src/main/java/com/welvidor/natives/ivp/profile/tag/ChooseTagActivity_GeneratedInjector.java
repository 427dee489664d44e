package com.welvidor.natives.ivp.profile.tag;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The entry point the activity component implements to inject ChooseTagActivity (Hilt_ChooseTagActivity). */
@OriginatingElement(topLevelClass = ChooseTagActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChooseTagActivity_GeneratedInjector {
  void injectChooseTagActivity(ChooseTagActivity chooseTagActivity);
}
