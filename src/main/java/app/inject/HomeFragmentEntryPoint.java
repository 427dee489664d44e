/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * SocialTabFragment instance receives its field injections.
 */
package app.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SocialTabFragment.class
)
public interface HomeFragmentEntryPoint {
  void inject(SocialTabFragment fragment);
}
