/*
 * Shows a feedback screen in Compose and closes it once the FeedbackViewModel reports a successful
 * submission. The activity creates the view model, draws FeedbackPage with callbacks for copying
 * the service QQ number and for going back, and then watches submitSuccess. FeedbackPage keeps the
 * typed text as local state. It hands that text to FeedbackTextField, which caps it at 140
 * characters, and the send action passes uid and the current text to submitFeedback. The view
 * model must be assigned before setContent, because the composition reads it.
 */
package com.welvidor.natives.ivp.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.util.ToastUtils
import app.util.copyToClipboard
import com.welvidor.ivp.core.theme.AppTheme
import com.welvidor.natives.ivp.R
import ui.base.BaseActivity2
import viewmodel.FeedbackViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import com.welvidor.ivp.core.compose.AppBar
import theme.lightColor

class FeedbackActivity : BaseActivity2() {

    private lateinit var viewModel: FeedbackViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this activity, so it lasts across
        // recompositions. It must be set here, because reading viewModel in setContent before this
        // assignment would throw on the uninitialized lateinit.
        viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        setContent {
            AppTheme {
                FeedbackPage(
                    uid = uid,
                    viewModel = viewModel,
                    onCopyQqClicked = { copyQQtoClipboard() },
                    goback = { finish() }
                )
            }
        }
        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // the activity is started.
        viewModel.submitSuccess.observe(this) { onViewModelResult(it) }
    }

    /**
     * Only a true result closes the screen. False or null leaves the page open with its text
     * intact.
     */
    private fun onViewModelResult(result: Boolean?) {
        if (result == true) {
            finish()
        }
    }

    /**
     * Reads the number from R.string.service_qq and shows the toast only through copyToClipboard's
     * onCopied callback.
     */
    private fun copyQQtoClipboard() {
        val serviceQQ = getString(R.string.service_qq)
        copyToClipboard(
            text = serviceQQ,
            onCopied = {
                ToastUtils.showToast("客服QQ号已复制到剪贴板")
            }
        )
    }

    companion object {
        /**
         * Puts no extras in the intent, since the screen reads nothing from it.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }
}


/**
 * A null viewModel makes the send action do nothing. The preview relies on this so it needs no
 * ViewModel owner. onCopyQqClicked may also be null, which leaves the copy button inert.
 */
@Composable
fun FeedbackPage(
    uid: Int,
    // The hosting activity's view model, as viewModel() from lifecycle-viewmodel-compose would give.
    viewModel: FeedbackViewModel? =
        ViewModelProvider(LocalContext.current as ViewModelStoreOwner)[FeedbackViewModel::class.java],
    onCopyQqClicked: (() -> Unit)? = null,
    goback: () -> Unit,
) {
    // The text starts empty and is kept by remember, so it survives recomposition but not an
    // activity recreation. setText is the only writer, and it is called from FeedbackTextField.
    val (text, setText) = remember {
        mutableStateOf("")
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(lightColor),
        Arrangement.Top,
        Alignment.Start
    ) {
        // The send action submits the text exactly as typed, including an empty string. This
        // composable never disables the button.
        AppBar(
            title = { Text(stringResource(R.string.imi_about_feedback)) },
            navigationIcon = {
                IconButton(onClick = { goback() }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                TextButton(
                    onClick = {
                        viewModel?.submitFeedback(uid, text)
                    },
                    // Unspecified lets the text take the button's content colour, so the enabled
                    // and disabled states still show.
                    content = {
                        Text(
                            stringResource(R.string.imi_feedback_send_button),
                            color = Color.Unspecified,
                        )
                    }
                )
            },
            backgroundColor = Color.White,
        )
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color.White),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            FeedbackTextField(text, setText)
            Text(
                text = stringResource(id = R.string.imi_feed_back_hint),
                modifier = Modifier.padding(top = 32.dp),
                color = Color.Black,
                fontSize = 12.sp,
            )
            Spacer(Modifier.height(16.dp))
            // Zero elevation, a transparent background and a border drawn with the same 16dp
            // corner radius as the shape give an outlined pill. If the radii differed, the border
            // would not follow the clipped edge.
            Button(
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                shape = RoundedCornerShape(16.dp),
                onClick = {
                    onCopyQqClicked?.invoke()
                }, modifier = Modifier
                    .size(202.dp, 32.dp)
                    .border(1.dp, Color(0xFF9898C4), RoundedCornerShape(16.dp)),
                content = {
                    Text(
                        stringResource(R.string.imi_feedback_copy_qq),
                        color = Color(0xFF9898C4),
                    )
                }
            )
            Spacer(modifier = Modifier.height(36.dp))
        }
    }
}

@Preview
@Composable
fun FeedbackPagePreview() {
    AppTheme {
        // Passing null skips the viewModel() default, so the preview renders without a ViewModel.
        // Standalone page with uid -1: copying only shows a toast and never touches the
        // clipboard, and back does nothing.
        FeedbackPage(
            uid = -1,
            viewModel = null,
            onCopyQqClicked = {
                ToastUtils.showToast("复制成功")
            },
            goback = {}
        )
    }
}


@Composable
fun FeedbackTextField(text: String, onValueChange: (String) -> Unit) {
    // The limit counts Kotlin Chars, which are UTF-16 units, so an emoji made of a surrogate pair
    // uses two of the 140.
    val maxChar = 140

    TextField(
        value = text,
        onValueChange = {
            if (it.count() > maxChar) {
                // Returning here skips onValueChange, so the caller's state never receives the
                // oversized value.
                return@TextField
            }
            onValueChange(it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 0.dp)
            .height(116.dp),
        textStyle = TextStyle(fontSize = 14.sp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color(0xffEFEFF3),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
        label = {
            Text(
                stringResource(R.string.imi_feedback_input_hint),
                color = Color(0xFFACACD6),
            )
        },
        shape = RoundedCornerShape(5.dp),
    )
}

@Preview
@Composable
fun FeedbackTextFieldPreview() {
    AppTheme {
        // With a fixed empty value and a no-op callback, typing has no visible effect, and the
        // preview shows only the label.
        FeedbackTextField(text = "", onValueChange = {})
    }
}
