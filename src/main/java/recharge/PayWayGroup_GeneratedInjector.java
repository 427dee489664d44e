/*
 * Hilt entry point in the view component; calling inject on it fills PayWayGroup's injected
 * members from that view's component.
 */
package recharge;

import com.welvidor.natives.ivp.common.pay.PayWayGroup;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ViewComponent;

@OriginatingElement(
    topLevelClass = PayWayGroup.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface PayWayGroup_GeneratedInjector {
    void inject(PayWayGroup payWayGroup);
}
