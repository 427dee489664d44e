package account

import android.graphics.Color

/**
 * 注销账号颜色常量
 */
val GRAY_COLOR = Color.parseColor("#bcbcbc")
