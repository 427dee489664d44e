package app.greeting;

import com.welvidor.natives.ivp.customgreeting.CustomGreetingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = CustomGreetingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GreetingActivityEntryPoint {
  /**
   * GreetingActivityBase casts generatedComponent() to this type and calls this to inject
   * CustomGreetingActivity. (Named inject(arg0) in the first commit; the generated name is the one
   * the activity component implements.)
   */
  void injectCustomGreetingActivity(CustomGreetingActivity customGreetingActivity);
}
