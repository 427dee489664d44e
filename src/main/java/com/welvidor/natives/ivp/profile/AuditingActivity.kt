/*
 * Shows a screen that waits on an account review, with a hint and button that depend on the
 * allow_use extra. When use is allowed, a fixed grey hint appears and the button opens the main
 * screen before closing. Otherwise the hint is fetched from the server and shown in red, and the
 * button only closes the screen. The back key is swallowed, so the button is the way out.
 */
package com.welvidor.natives.ivp.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import app.binding.ActivityAuditingBinding
import app.common.ActivityNavigator
import app.response.ResponseInfoMapper
import com.welvidor.ivp.core.api.model.AuditingHintResponse
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.sdk.R
import androidx.databinding.DataBindingUtil
import network.ServiceFactory
import observer.ApiObserver

class AuditingActivity : BaseActivity() {

    private lateinit var binding: ActivityAuditingBinding
    private var allowUse = false

    companion object {
        const val ALLOW_USE_EXTRA = "allow_use"

        /**
         * 启动 [AuditingActivity]
         *
         * @param context Context
         * @param allowUse true：允许正常使用功能
         * false：显示不同的提示语和按钮
         */
        @JvmStatic
        fun start(
            context: Context,
            allowUse: Boolean = false,
        ) {
            context.startActivity(Intent(context, AuditingActivity::class.java).apply {
                putExtra(ALLOW_USE_EXTRA, allowUse)
            })
        }
    }

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auditing)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Consuming the back key's down event keeps back navigation from running, so only the
        // confirm button leaves the screen.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    private fun loadAuditingHint() {
        // An empty map gives a request body with no fields.
        val map = HashMap<String, Any>()
        ServiceFactory.getAudioService().getAuditDesc(ServiceFactory.createRequestBody(map))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<AuditingHintResponse>() {
                override fun onNext(data: AuditingHintResponse) {
                    // Only onNext is overridden; any error is left to ApiObserver, and the hint
                    // then stays as the layout set it.
                    binding.hintText.text = data.desc
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.run {
            // A missing extra defaults to false, which shows the waiting variant.
            allowUse = getBooleanExtra(ALLOW_USE_EXTRA, false)
        }

        binding.hintText.run {
            if (allowUse) {
                text = "审核完毕后可正常使用微麦"
                setTextColor(Color.parseColor("#a4a5a6"))
            } else {
                // The hint text arrives asynchronously, while the red colour is applied at once.
                loadAuditingHint()
                setTextColor(Color.parseColor("#FC5471"))
            }
        }

        binding.confirmButton.run {
            text = if (allowUse) {
                "进入微麦"
            } else {
                "等待审核"
            }
            setOnClickListener {
                if (allowUse) {
                    // The main screen opens only when use is allowed, but the activity finishes in
                    // both cases.
                    ActivityNavigator.openMain()
                }
                finish()
            }
        }
    }
}
