package com.welvidor.natives.ivp.mainpage.realname;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The entry point the activity component implements to inject RealNameActivity (Hilt_RealNameActivity). */
@OriginatingElement(topLevelClass = RealNameActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RealNameActivity_GeneratedInjector {
  void injectRealNameActivity(RealNameActivity realNameActivity);
}
