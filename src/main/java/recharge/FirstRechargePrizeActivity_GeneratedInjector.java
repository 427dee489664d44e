/*
 * Hilt entry point in the activity component; FirstRechargePrizeActivityBase casts its component
 * to this interface and calls inject once to fill the activity's fields.
 */
package recharge;

import com.welvidor.natives.ivp.common.pay.FirstRechargePrizeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = FirstRechargePrizeActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface FirstRechargePrizeActivity_GeneratedInjector {
    void inject(FirstRechargePrizeActivity firstRechargePrizeActivity);
}
