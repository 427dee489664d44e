/*
 * Hilt entry point installed in FragmentComponent that injects SocialRechargeDialogFragment.
 */
package recharge;

import com.welvidor.natives.ivp.common.pay.SocialRechargeDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
        topLevelClass = SocialRechargeDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SocialRechargeDialogFragmentEntryPoint {
    /**
     * Called once per fragment by BaseHiltSocialRechargeDialogFragment.inject() with the fragment
     * cast to its subclass.
     */
    void injectSocialRechargeDialogFragment(SocialRechargeDialogFragment fragment);
}
