/*
 * Shows the about screen: on creation it formats a version label from a string resource and the
 * package version, then renders AboutPage with it as Compose content.
 */
package com.welvidor.natives.ivp.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.common.getPackageVersion
import com.welvidor.natives.ivp.R
import ui.base.BaseActivity2

class AboutActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AboutPage(versionString = getVersionText())
        }
    }

    private fun getVersionText() = getString(R.string.imi_about_version, getPackageVersion())

    companion object {
        // Launches the screen through an explicit intent with no extras, since the page takes
        // everything else from resources.
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}
