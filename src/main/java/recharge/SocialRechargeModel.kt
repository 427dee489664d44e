/*
 * Pairs a social recharge item with whether the list shows it as selected.
 */
package recharge

import com.welvidor.ivp.core.api.model.SocialRechargeItem

data class SocialRechargeModel(
    var info: SocialRechargeItem,
    var selected: Boolean = false
)
