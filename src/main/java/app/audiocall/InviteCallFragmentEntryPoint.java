/*
 * Hilt entry point in the fragment component. BaseInviteCallFragment casts its generated component
 * to this interface and calls inject on its first attach.
 */
package app.audiocall;

import com.welvidor.natives.ivp.audio.invite.InviteCallFragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InviteCallFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface InviteCallFragmentEntryPoint {
  void inject(InviteCallFragment fragment);
}
