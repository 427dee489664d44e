package app.inject;

import com.welvidor.natives.ivp.audio.entry.SocialContainerFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.c_2;

/**
 * OriginatingElement names SocialContainerFragment. ContainerFragmentBase casts its component to
 * this interface.
 */
@GeneratedEntryPoint
@InstallIn(c_2.class)
@OriginatingElement(
    topLevelClass = SocialContainerFragment.class
)
public interface SocialContainerFragmentEntryPoint {
  /**
   * Called once per fragment instance, from ContainerFragmentBase.injectIfNecessary.
   */
  void inject(SocialContainerFragment socialContainerFragment);
}
