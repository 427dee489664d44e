package app.inject;

import com.welvidor.natives.ivp.audio.entry.StateFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.c_2;

/**
 * OriginatingElement names StateFragment. StateFragmentBase casts its component to this interface.
 */
@GeneratedEntryPoint
@InstallIn(c_2.class)
@OriginatingElement(
    topLevelClass = StateFragment.class
)
public interface StateFragmentEntryPoint {
  /**
   * Called once per fragment instance, from StateFragmentBase.injectIfNecessary.
   */
  void inject(StateFragment stateFragment);
}
