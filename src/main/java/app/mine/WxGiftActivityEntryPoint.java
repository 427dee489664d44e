/*
 * Declares the activity-component entry point whose inject method fills a WxGiftActivity's fields;
 * BaseHiltActivity calls it once the context is available.
 */
package app.mine;

import com.welvidor.natives.ivp.mainpage.mine.WxGiftActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = WxGiftActivity.class
)
public interface WxGiftActivityEntryPoint {
  void inject(WxGiftActivity activity);
}
