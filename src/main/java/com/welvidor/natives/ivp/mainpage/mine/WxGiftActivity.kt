/*
 * Shows a screen where the user enters a WeChat id and submits it through WxGiftViewModel, and
 * closes once the view model reports that the submission is done. The activity gets the view
 * model, hands it to WxGiftScreen inside AppTheme, and watches submitWxCompleteEvent to finish
 * itself. WxGiftScreen reads the view model's status and display text as Compose state. The status
 * picks the button's label, its color and whether a click submits, and a non-empty display text
 * locks the input and shows that text instead. The typed text stays in the screen's own remembered
 * state until the button passes it to submitWx.
 */
package com.welvidor.natives.ivp.mainpage.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.asFlow
import app.mine.BaseHiltActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.theme.AppTheme
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.gift.WxGiftViewModel
import dagger.hilt.android.AndroidEntryPoint
import theme.lightColor

/**
 * Registered with ARouter under this path, so it can be opened by path as well as through start.
 */
@Route(path = "/app/activity/wx_gift")
@AndroidEntryPoint
class WxGiftActivity : BaseHiltActivity() {

    /**
     * Used by subscribeSubmitEvent and first read after setContent, when the provider already
     * holds the instance created in onCreate, so both names refer to one object.
     */
    private val viewModel: WxGiftViewModel by lazy {
        ViewModelProvider(this)[WxGiftViewModel::class.java]
    }

    companion object {
        /**
         * Puts the extras "status" (default 3) and "weixin" (default empty string, may also be
         * null) on the intent before launching.
         */
        fun start(context: Context, status: Int = 3, weixin: String? = "") {
            val starter = Intent(context, WxGiftActivity::class.java)
            starter.putExtra("status", status)
            starter.putExtra("weixin", weixin)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shadows the field. The same owner and class always give back one stored instance, and
        // that instance survives configuration changes.
        val viewModel = ViewModelProvider(this)[WxGiftViewModel::class.java]
        setContent {
            AppTheme {
                WxGiftScreen(model = viewModel, onNavigationBack = { finish() })
            }
        }
        // Observation is bound to this activity's lifecycle, so the event is delivered only while
        // the activity is at least started.
        subscribeSubmitEvent()
    }

    /**
     * Hides the soft keyboard when leaving the screen, using the focused view's window token; with
     * no focused view nothing is done.
     */
    override fun onPause() {
        super.onPause()
        currentFocus?.let {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    private fun subscribeSubmitEvent() {
        // finish() runs only when consume() yields a non-null value, so an event that was already
        // consumed does not close the activity again.
        viewModel.submitWxCompleteEvent.observe(this) { event ->
            event.consume()?.let { finish() }
        }
    }
}

/**
 * Only reads status and wxDisplayText and calls submitWx; navigation is left to onNavigationBack.
 */
@Composable
fun WxGiftScreen(
    // The hosting activity's view model, as viewModel() from lifecycle-viewmodel-compose would give.
    model: WxGiftViewModel =
        ViewModelProvider(LocalContext.current as ViewModelStoreOwner)[WxGiftViewModel::class.java],
    onNavigationBack: () -> Unit
) {
    // remember(model) keeps one flow per view model across recompositions, and collectAsState
    // starts from the LiveData's current value, which may be null before the first post.
    val weixinStatus = remember(model) { model.status.asFlow() }.collectAsState(model.status.value)
    val weixinDisplayText =
        remember(model) { model.wxDisplayText.asFlow() }.collectAsState(model.wxDisplayText.value)
    // The typed id survives recomposition but not activity recreation, because it is held with
    // remember.
    val (weixin, setWeixin) = remember {mutableStateOf("")}
    Column(modifier = Modifier.fillMaxSize().background(color = lightColor),
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = ComposableSingletons.WxGiftActivityKt.wxGiftTitleLambda,
            navigationIcon = {
                IconButton(
                    onClick = { onNavigationBack.invoke() },
                    content = ComposableSingletons.WxGiftActivityKt.wxGiftIconLambda
                )
            },
            backgroundColor = Color.White
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .height(64.dp)
            .background(color = Color.White, shape = RoundedCornerShape(5.dp))
            .padding(start = 12.dp, end = 18.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text("微信号：", color = Color.Black, fontSize = 14.sp)
            Spacer(modifier = Modifier.width(6.dp))
            // Passing the display text makes the field read-only and shows that text whenever it
            // is non-empty.
            WxGiftTextField(weixin, setWeixin, weixinDisplayText.value)
        }
        Spacer(modifier = Modifier.height(10.dp))

        Text("温馨提示：\n" +
                "     请务必填写你的本人微信号，平台工作人员会主动添加你的微信进行本人验证。验证通过即可生效。",
                modifier = Modifier.padding(horizontal = 8.dp), color = Color(0xFF6D7278), fontSize = 12.sp)

        Spacer(modifier = Modifier.height(20.dp))
        val status = weixinStatus.value
        // Example: status 1 gives the green 已生效 label, 4 gives the grey 审核中 label, and 3, 5, null
        // or any other value gives the pink 提交 label.
        val (btnText, btnBgColor) = if (status == 1) {
            "已生效" to Color(0xFF6DD400)
        } else if (status == 4) {
            "审核中" to Color(0xFF6D7278)
        } else {
            "提交" to Color(0xFFFC5471)
        }
        Button(onClick = {
            // Only statuses 3 and 5 allow submitting
            when (weixinStatus.value) {
                3, 5 -> {
                    // Sends the locally typed text, which is still an empty string if nothing was
                    // entered.
                    model.submitWx(weixin)
                }
            }
        }, modifier = Modifier.size(width = 290.dp, height = 40.dp),
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = btnBgColor)) {
            Text(btnText, color = Color.White, fontSize = 15.sp)
        }
    }

}

/**
 * Uses the default model, so the preview host's LocalContext has to be a ViewModelStoreOwner; the
 * trailing lambda is onNavigationBack.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun WxGiftScreenPreview() {
    WxGiftScreen {

    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun WxGiftTextFieldPreview() {
    // With both inputs empty, the field is enabled and shows the placeholder.
    WxGiftTextField("", {}, "")
}

/**
 * Editable only while weixin is null or empty; the Done action clears focus from the field.
 */
@Composable
fun WxGiftTextField(
    text: String,
    setText: (String) -> Unit,
    weixin: String?,
) {
    val focusManager = LocalFocusManager.current
    BasicTextField(
        value = text,
        onValueChange = setText,
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .background(color = Color(0xFFF3F3F3), shape = RoundedCornerShape(18.dp))
            .padding(horizontal = 12.dp),
        enabled = weixin.isNullOrEmpty(),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        maxLines = 1,
        cursorBrush = SolidColor(colorResource(R.color.colorAccent)),
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // Example: weixin = "abc" shows "abc" and editing is disabled; weixin = null with
                // text = "" shows the grey placeholder; any typed text hides the placeholder.
                if (!weixin.isNullOrEmpty()) {
                    Text(
                        text = weixin,
                        color = Color.Black,
                        fontSize = 12.sp
                    )
                } else if (text.isEmpty()) {
                    Text(
                        text = "输入你的微信号",
                        color = Color(0xFF878787),
                        fontSize = 12.sp
                    )
                }
                // Drawn last in the Box, so the editable text and the cursor sit on top of
                // whichever label is shown at the start edge.
                innerTextField()
            }
        }
    )
}
