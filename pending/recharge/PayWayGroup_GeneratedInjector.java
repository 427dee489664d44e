package recharge;

import com.welvidor.natives.ivp.common.pay.PayWayGroup;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.e_2;

@OriginatingElement(
    topLevelClass = PayWayGroup.class
)
@GeneratedEntryPoint
@InstallIn({e_2.class})
public interface PayWayGroup_GeneratedInjector {
    void inject(PayWayGroup payWayGroup);
}
