/*
 * Installing this interface in FragmentComponent is what makes the fragment component implement
 * it, so the cast in Hilt_FirstRechargeTaskDialogFragment.inject() relies on that annotation.
 */
package com.welvidor.natives.ivp.task.limit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The entry point the fragment component implements to inject FirstRechargeTaskDialogFragment (Hilt_FirstRechargeTaskDialogFragment). */
@OriginatingElement(topLevelClass = FirstRechargeTaskDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FirstRechargeTaskDialogFragment_GeneratedInjector {
  void injectFirstRechargeTaskDialogFragment(FirstRechargeTaskDialogFragment firstRechargeTaskDialogFragment);
}
