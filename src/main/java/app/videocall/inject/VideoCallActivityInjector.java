/*
 * Entry-point interface installed in the activity component, so Hilt's activity component
 * implements it and InjectableVideoCallActivity can cast that component to it.
 */
package app.videocall.inject;

import com.welvidor.natives.ivp.audio.video.VideoCallActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects the members of {@link VideoCallActivity}.
 */
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(
        topLevelClass = VideoCallActivity.class
)
public interface VideoCallActivityInjector {
    void inject(VideoCallActivity videoCallActivity);
}
