/*
 * Shown when no user is logged in; it offers a login button and a press-back-twice exit. A first
 * Back press shows a toast and records its time. A second press within 2000 ms cancels the toast
 * and exits the app through ActivityChecker. The login button clears stored user data, opens the
 * login screen, and finishes every tracked activity except MainActivity before closing itself.
 */
package com.welvidor.natives.ivp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import app.auth.AppSettings
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.mainpage.MainActivity
import app.ui.binding.NotLoginBinding
import app.common.ActivityNavigator
import app.util.ActivityChecker
import app.util.ToastUtils

class NotLoginActivity : BaseActivity() {
    private lateinit var binding: NotLoginBinding
    private var lastBackPressTime: Long = 0
    /**
     * Only the ACTION_DOWN of Back is consumed here; the matching up event and all other keys go
     * to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the toast; e.g. a
            // press at t, then another at t+1500 ms exits, while one at t+2500 ms shows the toast
            // again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showToastRes(R.string.imi_toast_exit_app)
                lastBackPressTime = System.currentTimeMillis()
            } else {
                ToastUtils.cancelToast()
                ActivityChecker.getInstance().exitApp()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
    }

    override fun setContentViewByDataBinding() {
        binding = NotLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initEvent() {
        binding.loginImmediately.setOnClickListener { logoutToMain() }
    }

    private fun logoutToMain() {
        // User data is cleared before the login screen opens.
        AppSettings.clearUserData()
        ActivityNavigator.openLogin()
        ActivityChecker.getInstance().finishActivitiesExcept(MainActivity::class.java)
        finish()
    }

    companion object {
        /**
         * Starts the activity with a plain intent and no extras or flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, NotLoginActivity::class.java))
        }
    }
}
