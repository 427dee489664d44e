package recharge;

import com.welvidor.natives.ivp.common.pay.RechargeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.a_2;

@OriginatingElement(
    topLevelClass = RechargeActivity.class
)
@GeneratedEntryPoint
@InstallIn({a_2.class})
public interface RechargeActivity_GeneratedInjector {
    void inject(RechargeActivity rechargeActivity);
}
