/*
 * Gives the singleton component one method that fills an IvpApplication's injected fields.
 * BaseApplication casts its component to this type during onCreate.
 */
package app.im2;

import com.welvidor.natives.ivp.IvpApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpApplication.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface ApplicationEntryPoint {
  void injectApplication(IvpApplication ivpApplication);
}
