/*
 * Declares the Hilt entry point in the fragment component; its inject method lets a
 * SocialNearbyFragment receive its fields from that component's bindings.
 */
package app.inject;

import com.welvidor.natives.ivp.audio.entry.SocialNearbyFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SocialNearbyFragment.class
)
public interface SocialNearbyFragmentEntryPoint {
  void inject(SocialNearbyFragment fragment);
}
