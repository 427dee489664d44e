package com.welvidor.natives.ivp.member.buy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The entry point the fragment component implements to inject MemberPayDialog (Hilt_MemberPayDialog). */
@OriginatingElement(topLevelClass = MemberPayDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MemberPayDialog_GeneratedInjector {
  void injectMemberPayDialog(MemberPayDialog memberPayDialog);
}
