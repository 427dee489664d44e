package app.charm

import com.welvidor.natives.ivp.mainpage.charge.ChargeType

/**
 * Data for the price picker: charge type, current price and the price options to show.
 */
data class ShowPickerViewModel(
    val type: ChargeType,
    val currentPrice: Int,
    val displayPriceList: List<PriceModel>
)
