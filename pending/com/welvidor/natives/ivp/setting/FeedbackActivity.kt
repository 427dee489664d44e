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

class FeedbackActivity : BaseActivity2() {

    private lateinit var viewModel: FeedbackViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the view model and its pending submit result survive
        // rotation.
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
        // Only a true result closes the screen; false or null leave the form open.
        viewModel.submitSuccess.observe(this) { onViewModelResult(it) }
    }

    private fun onViewModelResult(result: Boolean?) {
        if (result == true) {
            finish()
        }
    }

    private fun copyQQtoClipboard() {
        val serviceQQ = getString(R.string.service_qq)
        // The confirmation toast appears only if the helper invokes this callback.
        copyToClipboard(
            ctx = this,
            text = serviceQQ,
            callback = {
                ToastUtils.showToast("客服QQ号已复制到剪贴板")
            }
        )
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }
}
