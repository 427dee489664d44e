/*
 * Declares the one inject call that Hilt's fragment component exposes for
 * AudioUserCallingFragment; the HiltBase class reaches it by casting its component to this
 * interface.
 */
package app.call.audio;

import com.welvidor.natives.ivp.audio.calling.AudioUserCallingFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudioUserCallingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AudioUserCallingFragmentEntryPoint {
  void inject(AudioUserCallingFragment fragment);
}
