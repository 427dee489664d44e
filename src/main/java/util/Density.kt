package util

import app.util.dpToPx as intDpToPx

/**
 * Converts [dp] to whole pixels at the screen density, truncating like [app.util.dpToPx].
 */
fun dpToPx(dp: Int): Int = dp.intDpToPx()
