package com.welvidor.natives.ivp.activity.zaltatra;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The entry point the fragment component implements to inject ZaltatraPrizeDialogFragment (Hilt_ZaltatraPrizeDialogFragment). */
@OriginatingElement(topLevelClass = ZaltatraPrizeDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ZaltatraPrizeDialogFragment_GeneratedInjector {
  void injectZaltatraPrizeDialogFragment(ZaltatraPrizeDialogFragment zaltatraPrizeDialogFragment);
}
