package com.welvidor.ivp.core.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
    object AppBarKt {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        var appBarContent: Function3<RowScope, Composer, Int, Unit> = uncheckedLambda(
            composableLambdaInstance(-985533874, false) {
                content: RowScope,
                composer: Composer?,
                space: Int,
                ->
                // Empty content: only skips the group when nothing changed
                if (((space and 0x51) xor 0x10) == 0 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                }
            })

        fun getAppBarContent() = appBarContent
    }
}

/**
 * The lambda as the compiler's generated code hands it on, unchecked: a Kotlin cast to a function
 * type checks the arity, which a ComposableLambda (a Function2 first) fails with a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> uncheckedLambda(lambda: Any): T = lambda as T
