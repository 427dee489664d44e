package com.welvidor.natives.ivp.mainpage.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.mine.BaseHiltActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.theme.AppTheme
import com.welvidor.natives.ivp.gift.WxGiftViewModel
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/app/activity/wx_gift")
@AndroidEntryPoint
class WxGiftActivity : BaseHiltActivity() {

    private val viewModel: WxGiftViewModel by lazy {
        ViewModelProvider(this)[WxGiftViewModel::class.java]
    }

    companion object {
        fun start(context: Context, status: Int = 3, weixin: String? = "") {
            val starter = Intent(context, WxGiftActivity::class.java)
            starter.putExtra("status", status)
            starter.putExtra("weixin", weixin)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This local shadows the lazy property. ViewModelProvider returns the same instance for
        // this activity, so the screen and subscribeSubmitEvent share one view model.
        val viewModel = ViewModelProvider(this)[WxGiftViewModel::class.java]
        setContent {
            AppTheme {
                WxGiftScreen(viewModel = viewModel, onBackClick = { finish() })
            }
        }
        subscribeSubmitEvent()
    }

    override fun onPause() {
        super.onPause()
        // Does nothing when no view has focus; otherwise closes the keyboard before the activity
        // leaves the foreground.
        currentFocus?.let {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    private fun subscribeSubmitEvent() {
        viewModel.submitWxCompleteEvent.observe(this) { event ->
            event.consume()?.let { finish() }
        }
    }
}
