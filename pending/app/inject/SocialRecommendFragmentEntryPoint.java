package app.inject;

import com.welvidor.natives.ivp.audio.entry.SocialRecommendFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.c_2;

/**
 * OriginatingElement names SocialRecommendFragment. The cast in its base's injectIfNecessary fails
 * unless the component implements this interface.
 */
@GeneratedEntryPoint
@InstallIn(c_2.class)
@OriginatingElement(
    topLevelClass = SocialRecommendFragment.class
)
public interface SocialRecommendFragmentEntryPoint {
  /**
   * Called once per fragment instance, from SocialRecommendFragmentBase.injectIfNecessary.
   */
  void inject(SocialRecommendFragment socialRecommendFragment);
}
