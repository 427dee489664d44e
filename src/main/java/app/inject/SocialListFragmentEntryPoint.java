/*
 * Exposes one inject method on the fragment component, which SocialListFragmentBase casts
 * generatedComponent() to in order to inject SocialListFragment.
 */
package app.inject;

import com.welvidor.natives.ivp.audio.entry.SocialListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SocialListFragment.class
)
public interface SocialListFragmentEntryPoint {
  void inject(SocialListFragment socialListFragment);
}
