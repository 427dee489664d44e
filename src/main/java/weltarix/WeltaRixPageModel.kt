/*
 * Pairs an info gift list with a store gift list in one value.
 */
package weltarix

import com.welvidor.rongim.gift.WeltaRix

data class WeltaRixPageModel(
    val infoList: List<WeltaRix>,
    val storeList: List<WeltaRix>,
)
