/*
 * Hilt entry point installed in the fragment component; BaseHiltFragment casts its generated
 * component to this type and calls injectFragment to fill the fragment's injected fields.
 */
package app.alvoro;

import com.welvidor.natives.ivp.audio.matching.MatchingFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MatchingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MatchingFragmentInjector {
  void injectFragment(MatchingFragment fragment);
}
