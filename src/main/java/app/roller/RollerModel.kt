/*
 * Pairs a draw count with a prize slot list in which any slot may be null.
 */
package app.roller

import com.welvidor.ivp.core.api.model.RollerBean

data class RollerModel(
    val drawCount: Int,
    val prizeList: List<RollerBean?>
)
