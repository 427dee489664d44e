/*
 * Entry-point interface installed in the activity component, so Hilt's activity component
 * implements it and InjectableSocialBasicInfoActivity can cast that component to it.
 */
package app.login.inject;

import com.welvidor.ivp.login.info.SocialBasicInfoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects the members of {@link SocialBasicInfoActivity}.
 */
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(
        topLevelClass = SocialBasicInfoActivity.class
)
public interface SocialBasicInfoActivityInjector {
    void inject(SocialBasicInfoActivity socialBasicInfoActivity);
}
