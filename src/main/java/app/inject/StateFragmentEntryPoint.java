/*
 * Exposes one inject method on the fragment component, which StateFragmentBase casts
 * generatedComponent() to in order to inject StateFragment.
 */
package app.inject;

import com.welvidor.natives.ivp.audio.entry.StateFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StateFragment.class
)
public interface StateFragmentEntryPoint {
  void inject(StateFragment stateFragment);
}
