/*
 * Mutable row state for one recharge option: type, price, gold and selection.
 */
package recharge

data class RechargeInfo(
    var type: Int = 0,
    var amount: Int = 0,
    var gold: Int = 0,
    var selected: Boolean = false
)
