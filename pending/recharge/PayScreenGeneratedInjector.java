package recharge;

import com.welvidor.natives.ivp.common.pay.PayScreen;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.c_2;

@OriginatingElement(
    topLevelClass = PayScreen.class
)
@GeneratedEntryPoint
@InstallIn({c_2.class})
public interface PayScreenGeneratedInjector {
    void inject(PayScreen payScreen);
}
