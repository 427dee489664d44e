/*
 * Declares the one inject call that Hilt's activity component exposes for AudioCallingActivity;
 * AudioCallingActivityHiltBase reaches it by casting its component to this interface.
 */
package app.call.audio;

import com.welvidor.natives.ivp.audio.calling.AudioCallingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudioCallingActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AudioCallingActivityEntryPoint {
  void inject(AudioCallingActivity activity);
}
