/*
 * Exposes one inject method on the fragment component, which ContainerFragmentBase reaches by
 * casting generatedComponent() to this type to inject SocialContainerFragment.
 */
package app.inject;

import com.welvidor.natives.ivp.audio.entry.SocialContainerFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SocialContainerFragment.class
)
public interface SocialContainerFragmentEntryPoint {
  void inject(SocialContainerFragment socialContainerFragment);
}
