/*
 * Declares the one inject call that Hilt's fragment component exposes for
 * AudioHostCallingFragment; the HiltBase class reaches it by casting its component to this
 * interface.
 */
package app.call.audio;

import com.welvidor.natives.ivp.audio.calling.AudioHostCallingFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudioHostCallingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AudioHostCallingFragmentEntryPoint {
  void inject(AudioHostCallingFragment fragment);
}
