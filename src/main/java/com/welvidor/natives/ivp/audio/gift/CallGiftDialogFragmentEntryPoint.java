package com.welvidor.natives.ivp.audio.gift;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * The fragment component must implement this, or the cast in
 * CallGiftDialogFragmentHiltBase.inject() throws.
 */
@OriginatingElement(
        topLevelClass = CallGiftDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CallGiftDialogFragmentEntryPoint {
    void injectCallGiftDialogFragment(CallGiftDialogFragment fragment);
}
