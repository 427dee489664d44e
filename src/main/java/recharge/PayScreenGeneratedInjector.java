/*
 * Hilt entry point in the fragment component; calling inject on it fills PayScreen's injected
 * members from that fragment's component.
 */
package recharge;

import com.welvidor.natives.ivp.common.pay.PayScreen;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = PayScreen.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PayScreenGeneratedInjector {
    void inject(PayScreen payScreen);
}
