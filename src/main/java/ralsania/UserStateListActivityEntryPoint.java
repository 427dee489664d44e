/*
 * Installed in ActivityComponent; HiltActivity casts its component to this interface and calls
 * injectUserStateListActivity to inject a UserStateListActivity.
 */
package ralsania;

import com.welvidor.natives.ivp.ralsania.UserStateListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(
    topLevelClass = UserStateListActivity.class
)
public interface UserStateListActivityEntryPoint {
  void injectUserStateListActivity(UserStateListActivity arg0);
}
