/*
 * Entry-point interface installed in the activity component, so Hilt's activity component
 * implements it and InjectableRequiredInfoActivity can cast that component to it.
 */
package app.login.inject;

import com.welvidor.ivp.login.info.RequiredInfoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects the members of {@link RequiredInfoActivity}.
 */
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(
        topLevelClass = RequiredInfoActivity.class
)
public interface RequiredInfoActivityInjector {
    void inject(RequiredInfoActivity requiredInfoActivity);
}
