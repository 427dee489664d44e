package app.login;

import com.welvidor.ivp.login.login.ThirdPartLoginSupportActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.a_2;

@OriginatingElement(
    topLevelClass = ThirdPartLoginSupportActivity.class
)
@GeneratedEntryPoint
@InstallIn({a_2.class})
public interface ThirdPartLoginSupportActivity_GeneratedInjector {
    void inject(ThirdPartLoginSupportActivity activity);
}
