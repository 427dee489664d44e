/*
 * Entry-point interface installed in the fragment component, so Hilt's fragment component
 * implements it and InjectableVideoCallFragment can cast that component to it.
 */
package app.videocall.inject;

import com.welvidor.natives.ivp.audio.video.VideoCallFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects the members of {@link VideoCallFragment}.
 */
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
        topLevelClass = VideoCallFragment.class
)
public interface VideoCallFragmentInjector {
    void inject(VideoCallFragment videoCallFragment);
}
