/*
 * Hilt entry point installed in the activity component; casting that component to this interface
 * and calling its method injects the fields of an AtMeActivity.
 */
package app.injection;

import com.welvidor.rongim.chatroom.AtMeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = AtMeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AtMeActivityGeneratedInjector {
  void injectAtMeActivity(AtMeActivity atMeActivity);
}
