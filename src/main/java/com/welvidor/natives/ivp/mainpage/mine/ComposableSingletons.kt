/*
 * Holds the title text and back-arrow icon for the WeChat gift screen's top bar as lambdas created
 * once, so WxGiftScreen passes the same instances on every recomposition.
 */
package com.welvidor.natives.ivp.mainpage.mine

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.welvidor.natives.ivp.R

object ComposableSingletons {
    internal object WxGiftActivityKt {
        val wxGiftTitleLambda: @Composable () -> Unit = {
            Text(text = stringResource(R.string.wx_gift_title))
        }

        /**
         * The icon has no content description, so accessibility services announce nothing for it.
         */
        val wxGiftIconLambda: @Composable () -> Unit = {
            Icon(painterResource(R.drawable.new_back_black), contentDescription = null)
        }
    }
}
