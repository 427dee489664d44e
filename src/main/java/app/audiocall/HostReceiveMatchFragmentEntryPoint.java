/*
 * Hilt entry point installed in the fragment component. Its inject method fills
 * HostReceiveMatchFragment's injected members, and BaseHostReceiveMatchFragment calls it once on
 * attach.
 */
package app.audiocall;

import com.welvidor.natives.ivp.audio.invite.HostReceiveMatchFragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HostReceiveMatchFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface HostReceiveMatchFragmentEntryPoint {
  void inject(HostReceiveMatchFragment fragment);
}
