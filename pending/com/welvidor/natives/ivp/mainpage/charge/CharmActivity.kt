package com.welvidor.natives.ivp.mainpage.charge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.livedata.observeAsState
import com.welvidor.ivp.core.theme.AppTheme
import statusbar.StatusBarUtils

/**
 * 说明：魅力值
 */
class CharmActivity : AppCompatActivity() {
    private val viewModel: CharmViewModel by viewModels()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CharmActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // The LiveData has no value until the first successful load, so charmInfo is null
                // on the first frames.
                CharmScreen(
                    charmInfo = viewModel.uiStateLiveData.observeAsState().value,
                    onBack = {
                        finish()
                    },
                )
            }
        }
        StatusBarUtils.setImmersive(this)
        // -0x1 is the ARGB int 0xFFFFFFFF, opaque white.
        StatusBarUtils.setStatusBarColor(this, -0x1)
    }
}
