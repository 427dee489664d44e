package com.welvidor.natives.ivp.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.util.ToastUtils
import com.welvidor.natives.ivp.R

/**
 * Shared composable lambdas used by the feedback screen and its previews.
 */
public object ComposableSingletons {
    internal val feedbackTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.imi_feedback_title),
        )
    }
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.new_back_black),
            contentDescription = null
        )
    }
    /**
     * Unspecified lets the text take the enclosing button's content colour, so the enabled and
     * disabled states still show.
     */
    internal val sendButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.imi_action_send),
            color = Color.Unspecified,
        )
    }

    internal val copyQqText: @Composable RowScope.() -> Unit = {
        Text(
            "复制客服QQ号",
            color = Color(0xFF9898C4),
        )
    }

    /**
     * Standalone page with no view model and uid -1. Copying only shows a toast and never touches
     * the clipboard, and back does nothing.
     */
    internal val feedbackContent: @Composable () -> Unit = {
        FeedbackPage(
            uid = -1,
            viewModel = null,
            onCopyQqClicked = {
                ToastUtils.showToast("复制成功")
            },
            goback = {}
        )
    }

    internal val feedbackHint: @Composable () -> Unit = {
        Text(
            stringResource(R.string.imi_feedback_hint),
            color = Color(0xFFACACD6),
        )
    }

    /**
     * The text is fixed to empty and edits are dropped, so this field never shows typed input.
     */
    internal val feedbackInput: @Composable () -> Unit = {
        FeedbackTextField(
            text = "",
            onValueChange = {},
        )
    }
}
