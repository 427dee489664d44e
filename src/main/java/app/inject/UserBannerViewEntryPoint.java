/*
 * Exposes one inject method on the view component, which UserBannerViewBase casts
 * generatedComponent() to in order to inject UserBannerView.
 */
package app.inject;

import com.welvidor.natives.ivp.audio.entry.UserBannerView;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ViewComponent;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = UserBannerView.class
)
public interface UserBannerViewEntryPoint {
  void inject(UserBannerView userBannerView);
}
