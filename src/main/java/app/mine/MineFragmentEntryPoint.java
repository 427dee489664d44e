/*
 * Declares the fragment-component entry point whose injectMineFragment method fills a
 * MineFragment's fields; BaseHiltFragment calls it when it attaches.
 */
package app.mine;

import com.welvidor.natives.ivp.mainpage.mine.MineFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MineFragment.class
)
public interface MineFragmentEntryPoint {
  void injectMineFragment(MineFragment fragment);
}
