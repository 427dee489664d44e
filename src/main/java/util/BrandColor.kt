package util

import androidx.core.content.ContextCompat
import app.util.AccountUtils
import com.welvidor.natives.ivp.sdk.R

/**
 * The app's brand color (R.color.brand_color), used for the nicknames of members in lists.
 */
fun getBrandColor(): Int = ContextCompat.getColor(AccountUtils.getApp(), R.color.brand_color)
