/*
 * Entry point in the activity component that Hilt uses to inject RemarkActivity's fields;
 * HiltRemarkActivity.injectActivity calls it.
 */
package app.remark;

import com.welvidor.natives.ivp.profile.remark.RemarkActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    dagger.hilt.android.components.ActivityComponent.class
)
@OriginatingElement(
    topLevelClass = RemarkActivity.class
)
@GeneratedEntryPoint
public interface RemarkEntryPoint {
  void inject(RemarkActivity remarkActivity);
}
