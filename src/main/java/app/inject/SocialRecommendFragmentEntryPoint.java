/*
 * Exposes one inject method on the fragment component, which SocialRecommendFragmentBase casts
 * generatedComponent() to in order to inject SocialRecommendFragment.
 */
package app.inject;

import com.welvidor.natives.ivp.audio.entry.SocialRecommendFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SocialRecommendFragment.class
)
public interface SocialRecommendFragmentEntryPoint {
  void inject(SocialRecommendFragment socialRecommendFragment);
}
