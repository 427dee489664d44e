/*
 * Creates the social recharge dialog for the given type and room id, then shows it tagged with its
 * class name.
 */
package recharge

import androidx.fragment.app.FragmentManager
import com.welvidor.natives.ivp.common.pay.SocialRechargeDialogFragment

fun show2(fm: FragmentManager, type: Int = 7, roomId: String = "") {
    val df = SocialRechargeDialogFragment.newInstance(type, roomId)
    df.show(fm, SocialRechargeDialogFragment::class.java.canonicalName)
}
