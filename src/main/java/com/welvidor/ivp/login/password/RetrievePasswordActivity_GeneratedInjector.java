package com.welvidor.ivp.login.password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RetrievePasswordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RetrievePasswordActivity_GeneratedInjector {
  void injectRetrievePasswordActivity(RetrievePasswordActivity retrievePasswordActivity);
}
