package com.welvidor.natives.ivp

import android.os.Bundle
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

    override fun navigateToMain() {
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
