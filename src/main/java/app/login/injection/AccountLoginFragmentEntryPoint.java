/*
 * Hilt entry point in the fragment component. BaseAccountLoginFragment casts its generated
 * component to this interface and injects itself through it on its first attach.
 */
package app.login.injection;

import com.welvidor.ivp.login.account.AccountLoginFragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountLoginFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AccountLoginFragmentEntryPoint {
  void inject(AccountLoginFragment fragment);
}
