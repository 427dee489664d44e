/*
 * Hilt entry point installed in the activity component; BaseHiltActivity casts its generated
 * component to this type and calls injectActivity to fill the activity's injected fields.
 */
package app.alvoro;

import com.welvidor.natives.ivp.audio.matching.UserMatchingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserMatchingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserMatchingActivityInjector {
  void injectActivity(UserMatchingActivity activity);
}
