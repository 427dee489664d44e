package com.welvidor.ivp.core.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
    object AppBarKt {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        var appBarContent: Function3<RowScope, Composer, Int, Unit> =
            composableLambdaInstance(-985533874, false) {
                content: RowScope,
                composer: Composer?,
                space: Int,
                ->
                // Empty content: only skips the group when nothing changed
                if (((space and 0x51) xor 0x10) == 0 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                }
            } as Function3<RowScope, Composer, Int, Unit>

        fun getAppBarContent() = appBarContent
    }
}
