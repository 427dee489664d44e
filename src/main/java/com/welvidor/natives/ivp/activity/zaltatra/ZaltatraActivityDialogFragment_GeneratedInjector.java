package com.welvidor.natives.ivp.activity.zaltatra;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The entry point the fragment component implements to inject ZaltatraActivityDialogFragment (Hilt_ZaltatraActivityDialogFragment). */
@OriginatingElement(topLevelClass = ZaltatraActivityDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ZaltatraActivityDialogFragment_GeneratedInjector {
  void injectZaltatraActivityDialogFragment(ZaltatraActivityDialogFragment zaltatraActivityDialogFragment);
}
