package ralsania;

import com.welvidor.natives.ivp.ralsania.RalsaNiaFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The generated component implements this interface. HiltFragment casts to it to inject
 * RalsaNiaFragment.
 */
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RalsaNiaFragment.class
)
public interface RalsaNiaFragmentEntryPoint {
  void injectRalsaNiaFragment(RalsaNiaFragment arg0);
}
