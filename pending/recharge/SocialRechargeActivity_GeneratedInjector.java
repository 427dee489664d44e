package recharge;

import com.welvidor.natives.ivp.common.pay.SocialRechargeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.a_2;

@OriginatingElement(
    topLevelClass = SocialRechargeActivity.class
)
@GeneratedEntryPoint
@InstallIn({a_2.class})
public interface SocialRechargeActivity_GeneratedInjector {
    void inject(SocialRechargeActivity socialRechargeActivity);
}
