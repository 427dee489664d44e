package com.welvidor.natives.ivp

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.activity.viewModels
import com.welvidor.ivp.login.BaseLoginViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.ActivityNavigator
import app.common.SessionChecker
import app.util.PreferenceStore
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.util.SkipAdTimer
import com.welvidor.natives.ivp.util.PrivacySdkInitializer
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The launcher. It shows the startup ad the main page kept, then its bases run the start: privacy
 * consent, the device id, then [init], which opens the login when signed out or the main page when
 * signed in.
 */
@AndroidEntryPoint
@Route(path = "/app/activity/splash")
class IvpSplashActivity : app.im2.BaseSplashActivity() {

    @Inject
    lateinit var mSdkInitializer: PrivacySdkInitializer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isFinishing) showStartupAd()
    }

    /** The start has gone on from the ad (its countdown ended, it was skipped, or there is none). */
    private var adLeft = false

    /** The ad's page is open over it: the start goes on when the user comes back. */
    private var adPageOpen = false

    /**
     * The startup ad OneTimeTaskManager kept (StartUpAd*), while now is within its time window: its
     * image, which opens its page, and the skip button counting down (SkipAdTimer). The start goes
     * on when the countdown ends or on skip, and at once when no ad is kept.
     */
    private fun showStartupAd() {
        val prefs = PreferenceStore.getDefault()
        val file = prefs.getString("StartUpAdFile")
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        if (file.isEmpty() || now < prefs.getString("StartUpAdBeginTime") || now > prefs.getString("StartUpAdEndTime")) return leaveAd()
        setContentView(R.layout.activity_splash)
        val image = findViewById<ImageView>(R.id.splash_ad_image)
        Glide.with(this).load(File(file)).into(image)
        image.setOnClickListener {
            adPageOpen = true
            ActivityNavigator.openIvpWebViewWithTitle(this, prefs.getString("StartUpAdUrl"))
        }
        val skip = findViewById<Button>(R.id.splash_ad_skip)
        skip.setOnClickListener { leaveAd() }
        SkipAdTimer(lifecycle, skip).setListener(object : SkipAdTimer.FinishListener {
            override fun onCountdownFinished() {
                if (!adPageOpen) leaveAd()
            }
        })
    }

    override fun onRestart() {
        super.onRestart()
        if (adPageOpen) leaveAd()
    }

    private fun leaveAd() {
        if (adLeft) return
        adLeft = true
        fetchConfig()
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
