/*
 * Hilt entry point installed in the activity component; inject takes a SocialRechargeActivity and
 * fills its injected fields from that component.
 */
package recharge;

import com.welvidor.natives.ivp.common.pay.SocialRechargeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = SocialRechargeActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SocialRechargeActivity_GeneratedInjector {
    void inject(SocialRechargeActivity socialRechargeActivity);
}
