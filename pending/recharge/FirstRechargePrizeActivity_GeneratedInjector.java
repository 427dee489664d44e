package recharge;

import com.welvidor.natives.ivp.common.pay.FirstRechargePrizeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.a_2;

@OriginatingElement(
    topLevelClass = FirstRechargePrizeActivity.class
)
@GeneratedEntryPoint
@InstallIn({a_2.class})
public interface FirstRechargePrizeActivity_GeneratedInjector {
    void inject(FirstRechargePrizeActivity firstRechargePrizeActivity);
}
