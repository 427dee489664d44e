package app.charm

import com.welvidor.natives.ivp.mainpage.charge.ChargeType

/**
 * Model representing a price option.
 */
data class PriceModel(
    val id: Int,
    val type: ChargeType,
    val price: Int,
    val needCharmLevel: Int,
    val available: Boolean
) {
    /**
     * Get display text for this price option.
     */
    fun getDisplayText(): String {
        // Unavailable options also show needCharmLevel; available ones show only the price.
        return if (available) {
            "${price}金豆"
        } else {
            "${price}金豆（魅力值达到${needCharmLevel}级可选）"
        }
    }
}
