/*
 * Hilt entry point in the activity component; calling inject on it fills RechargeActivity's
 * injected fields from that activity's component.
 */
package recharge;

import com.welvidor.natives.ivp.common.pay.RechargeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = RechargeActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface RechargeActivity_GeneratedInjector {
    void inject(RechargeActivity rechargeActivity);
}
