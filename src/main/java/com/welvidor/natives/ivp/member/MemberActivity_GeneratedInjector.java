/*
 * Entry point installed in ActivityComponent. The generated activity component implements
 * injectMemberActivity, and calling it fills MemberActivity's injected fields.
 */
package com.welvidor.natives.ivp.member;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MemberActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MemberActivity_GeneratedInjector {
  void injectMemberActivity(MemberActivity memberActivity);
}
