/*
 * Entry point installed in FragmentComponent. The generated fragment component implements
 * injectMemberDialogFragment, which fills MemberDialogFragment's injected fields from that
 * component's bindings.
 */
package com.welvidor.natives.ivp.member;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MemberDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MemberDialogFragment_GeneratedInjector {
  void injectMemberDialogFragment(MemberDialogFragment memberDialogFragment);
}
