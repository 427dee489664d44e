package com.welvidor.natives.ivp

import android.os.Bundle
import androidx.activity.viewModels
import com.welvidor.ivp.login.BaseLoginViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.ActivityNavigator
import app.common.SessionChecker
import com.welvidor.natives.ivp.util.PrivacySdkInitializer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The launcher. Its bases run the start: privacy consent, the device id, then [init], which opens
 * the login when signed out or the main page when signed in.
 */
@AndroidEntryPoint
@Route(path = "/app/activity/splash")
class IvpSplashActivity : app.im2.BaseSplashActivity() {

    @Inject
    lateinit var mSdkInitializer: PrivacySdkInitializer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isFinishing) fetchConfig()
    }

    override fun init() {
        if (SessionChecker.isSessionValid()) {
            checkAppVersion()
        } else {
            ActivityNavigator.openLogin()
            finish()
        }
    }

    private val loginViewModel: BaseLoginViewModel by viewModels()

    override fun navigateToMain() {
        // The signed-in account's identity (user or host) first, as the login screens ask for it
        // before they open the main page; the main page opens whatever the answer.
        loginViewModel.requestCheckInfoCompleted(::openMainPage, ::openMainPage)
        loginViewModel.previousUserInfo.observe(this) { openMainPage() }
        loginViewModel.timeoutLiveData.observe(this) { openMainPage() }
    }

    private fun openMainPage() {
        if (isFinishing) return
        ActivityNavigator.openMain()
        finish()
    }

    override fun handleDeepLink() {
        ActivityNavigator.openMain()
    }

    override fun onAgreedExtra() {
        mSdkInitializer.initAfterPrivacyAgreed()
    }
}
