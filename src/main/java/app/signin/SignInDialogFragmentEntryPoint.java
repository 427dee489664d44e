/*
 * Entry point installed in the fragment component. Its single method performs member injection
 * into a sign-in dialog fragment, and the injectable base class reaches it by casting its
 * generated component.
 */
package app.signin;

import com.welvidor.natives.ivp.task.signin.SignInDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = SignInDialogFragment.class
)
public interface SignInDialogFragmentEntryPoint {
    void injectSignInDialogFragment(SignInDialogFragment signInDialogFragment);
}
