/*
 * Entry-point interface installed in the activity component, so Hilt's activity component
 * implements it and InjectableSexSettingActivity can cast that component to it.
 */
package app.login.inject;

import com.welvidor.ivp.login.info.SexSettingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects the members of {@link SexSettingActivity}.
 */
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(
        topLevelClass = SexSettingActivity.class
)
public interface SexSettingActivityInjector {
    void inject(SexSettingActivity sexSettingActivity);
}
