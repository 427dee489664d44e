/*
 * Installed in FragmentComponent; HiltBaseFragment casts its component to this interface and calls
 * injectStateContainerFragment to inject a StateContainerFragment.
 */
package ralsania;

import com.welvidor.natives.ivp.ralsania.StateContainerFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StateContainerFragment.class
)
public interface StateContainerFragmentEntryPoint {
  void injectStateContainerFragment(StateContainerFragment arg0);
}
