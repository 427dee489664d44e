package app.inject;

import com.welvidor.natives.ivp.audio.entry.SocialBannerView;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import eu.e_2;

/**
 * OriginatingElement names SocialBannerView. HiltConstraintLayout casts its component to this
 * interface.
 */
@GeneratedEntryPoint
@InstallIn(e_2.class)
@OriginatingElement(
    topLevelClass = SocialBannerView.class
)
public interface SocialBannerViewEntryPoint {
  /**
   * Called once per view instance, from HiltConstraintLayout.injectIfNecessary.
   */
  void inject(SocialBannerView socialBannerView);
}
