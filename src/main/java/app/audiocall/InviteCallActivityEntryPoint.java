/*
 * Hilt entry point installed in the activity component. BaseInviteCallActivity casts its generated
 * component to this type and calls inject once its context is available.
 */
package app.audiocall;

import com.welvidor.natives.ivp.audio.invite.InviteCallActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InviteCallActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface InviteCallActivityEntryPoint {
  void inject(InviteCallActivity activity);
}
