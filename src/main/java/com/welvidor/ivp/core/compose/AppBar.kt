package com.welvidor.ivp.core.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's top bar for Compose screens: a Material [TopAppBar] with a title, an optional
 * navigation icon and trailing actions (none by default).
 */
@Composable
fun AppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = uncheckedLambda(ComposableSingletons.AppBarKt.appBarContent),
    backgroundColor: Color = MaterialTheme.colors.surface,
) {
    TopAppBar(
        title = title,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
    )
}
