/*
 * Exposes one inject method on the view component so HiltConstraintLayout can inject
 * SocialBannerView by casting generatedComponent() to this type.
 */
package app.inject;

import com.welvidor.natives.ivp.audio.entry.SocialBannerView;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ViewComponent;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = SocialBannerView.class
)
public interface SocialBannerViewEntryPoint {
  void inject(SocialBannerView socialBannerView);
}
