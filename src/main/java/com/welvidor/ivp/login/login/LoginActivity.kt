/*
 * Runs the login screen: a looping background video plays behind a fragment container, and a
 * one-key login flow is tried first when PrivacyUtils allows it, with the default LoginFragment as
 * the fallback. onCreate starts the player, picks the flow and wires the viewModel observers.
 * One-key results either pass a token to viewModel.oneKeyLogin or fall back to showDefaultLogin.
 * Fragment swaps go through replaceFragment onto the back stack, whose listener keeps
 * currentFragment on the top business fragment; onKeyDown reads it to decide what back does.
 * EventBus events finish the screen or restart or restore the flow, and onDestroy tears down the
 * one-key manager, the disposables and the player.
 */
package com.welvidor.ivp.login.login

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import app.util.ActivityDestroyEvent
import app.util.GsonUtil
import app.util.Logger
import app.util.ToastUtils
import app.common.KeyboardObserver
import app.login.AvailableEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.account.AccountLoginFragment
import com.welvidor.ivp.login.phone.PhoneLoginActivity
import com.welvidor.ivp.login.util.ShanYanConfigUtils
import com.welvidor.natives.ivp.common.bean.event.LoginEvent
import com.welvidor.natives.ivp.common.bean.response.ShanYanLoginStatus
import login.LoginSuccessActivity
import login.PrivacyUtils
import login.binding.ActivityLoginBinding
import login.util.OneKeyLoginChecker
import login.util.SexSettingLauncher
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录共用Activity
 */
@Route(path = "/login/activity/login")
class LoginActivity : LoginSuccessActivity() {
    private lateinit var binding: ActivityLoginBinding
    /**
     * Built once in initPlayer, reused if already set, and released in releasePlayer from
     * onDestroy.
     */
    private var player: SimpleExoPlayer? = null

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Written only by the back-stack listener, so it stays null until the first replaceFragment
     * commit.
     */
    private var currentFragment: Fragment? = null
    /**
     * Lets onResume skip the resume that directly follows onCreate, which has already run
     * startLoginFlow.
     */
    private var firstResume = true
    /**
     * Guard so that openLoginAuth runs at most once per activity instance, whether started from
     * initView or from the sticky availability event.
     */
    private var shanYanStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPlayer()
        initView()
        initEvent()
    }

    private fun initEvent() {
        addFragmentChangeEvent()

        // getContentIfNotHandled yields the content only once, so the same event does not launch
        // sex setting twice.
        viewModel.previousUserInfo.observe(this) { booleanEvent ->
            val info = booleanEvent.getContentIfNotHandled()
            if (info != null) {
                saveUserAndFinish(info)
                finish()
            }
        }
        viewModel.loading.observe(this) { loading ->
            toggleLoading(loading)
        }

        // Any error state sends the user back to the default login fragment.
        viewModel.errorState.observe(this) {
            showDefaultLogin()
        }

    }

    /**
     * Only logs player state changes and errors; playback itself does not depend on it.
     */
    inner class PlaybackStateListener : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Logger.i(
                "changed state to " + when (playbackState) {
                    Player.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
                    Player.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                    Player.STATE_READY -> "ExoPlayer.STATE_READY     -"
                    Player.STATE_ENDED -> "ExoPlayer.STATE_ENDED     -"
                    else -> "UNKNOWN_STATE             -"
                } + " playWhenReady " + playWhenReady
            )
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
            Logger.e("error: ${error.type}")
        }
    }

    private fun initPlayer() {
        playbackStateListener = PlaybackStateListener()
        if (player == null) {
            val trackSelector = DefaultTrackSelector(context)
            val parametersBuilder = trackSelector.parameters.buildUpon()
            trackSelector.setParameters(parametersBuilder)
            player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
        }
        // Shows the video with no playback controls.
        binding.playerView.apply {
            player = this@LoginActivity.player
            hideController()
            useController = false
            controllerAutoShow = false
            resizeMode = 4
        }
        val uri = RawResourceDataSource.buildRawResourceUri(R.raw.login_video)
        val mediaSource = buildMediaSource(uri)

        //监听player播放状态
        player!!.apply {
            playWhenReady = true
            addListener(playbackStateListener)
            prepare(LoopingMediaSource(mediaSource))
        }
    }

    /**
     * Wraps the raw-resource uri in a progressive media source read through a default data source
     * factory.
     */
    fun buildMediaSource(uri: Uri): com.google.android.exoplayer2.source.MediaSource {
        val dataSourceFactory =
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context, "exoplayer")
        return com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(uri)
    }

    private lateinit var playbackStateListener: PlaybackStateListener

    override fun initStatusBar() {
        unLightStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .init()
    }

    private fun initView() {
        startLoginFlow()

        KeyboardObserver(this).observe(null, true)

        Logger.log("LoginActivity", "initView")
    }

     fun startLoginFlow() {
        // With one-key login allowed, the default fragment is shown only later, by the one-key
        // callbacks or navigateToDefaultIfNeeded.
        if (PrivacyUtils.canUseOneKeyLogin(context)) {
            startOneKeyLogin()
        } else {
            Logger.i("navDefaultLogin")
            showDefaultLogin()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginEvent) {
        Logger.logMessage("onLoginSuccess: ")
        // Closes the one-key auth screen as well, so it is not left open over other activities
        // once login succeeds.
        OneKeyLoginManager.getInstance().finishAuthActivity()
        finish()
    }

    override fun onDestroy() {
        Logger.d("Login activity onDestroy")
        super.onDestroy()
        OneKeyLoginManager.getInstance().finishAuthActivity()
        OneKeyLoginManager.getInstance().removeAllListener()
        disposables.dispose()
        releasePlayer()
    }

    private fun releasePlayer() {
        player?.apply {
            removeListener(playbackStateListener)
            release()
        }
    }

    fun removeDefaultFragment() {
        // Does nothing when no fragment carries DEFAULT_TAG.
        supportFragmentManager.findFragmentByTag(DEFAULT_TAG)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private fun saveUserAndFinish(info: PreviousUserInfo?) {
        SexSettingLauncher.launchSexSetting(context, info!!)
        finish()
    }

    private fun addFragmentChangeEvent() {
        // Fires for each back-stack change, including each replaceFragment commit, because
        // replaceFragment adds to the back stack.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragments = supportFragmentManager.fragments
            val ite = fragments.iterator()
            while (ite.hasNext()) {
                val fragment = ite.next()
                Logger.i("login fragment ${fragment.tag}")
                if (isSystemFragment(fragment)) {//移除不是业务fragment
                    ite.remove()
                }
            }
            Logger.i("fragment size: ${fragments.size}")
            // If only framework fragments remain, currentFragment keeps its previous value.
            if (fragments.size > 0) {
                currentFragment = fragments[fragments.size - 1]
            }
        }
    }

    /**
     * fragment为使用的框架之一
     */
    private fun isSystemFragment(fragment: Fragment): Boolean {
        val tag = fragment.tag
        // A fragment with a null tag is never treated as a framework fragment.
        return (fragment.tag != null && (tag!!.contains("glide")
                || tag.contains("RxPermissions")
                || tag.contains("com.gyf.immersionbar")))
    }

    fun replaceFragment(fragment: Fragment, tag: String) {
        // commitAllowingStateLoss lets the swap go through even after state is saved, at the cost
        // of losing it on restore; addToBackStack(null) is what triggers the listener that updates
        // currentFragment.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment, tag).addToBackStack(null).commitAllowingStateLoss()
    }


    /**
     * For back: on the default fragment it finishes; on phone or account it shows the default
     * fragment; on other tagged business fragments it pops the stack and consumes the key. With no
     * current fragment, a null tag or a framework fragment, it falls through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Logger.i("$keyCode, $event")
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.i("current fragment: $currentFragment")
            if (isDefaultFragmentShowing()) {
                finish()
                return super.onKeyDown(keyCode, event)
            }

            currentFragment?.let {
                if (null != it.tag) {
                    Logger.i("current fragment tag: ${it.tag}")
                    if (isSystemFragment(it)) {
                        return super.onKeyDown(keyCode, event)
                    }
                    when (it.tag) {
                        // The default fragment replaces these pages as a new back-stack entry
                        // instead of popping back to the previous one.
                        PHONE_TAG, ACCOUNT_TAG -> {
                            showDefaultLogin()
                        }
                        else -> popBackStack()
                    }
                    return true
                }
            }
            return super.onKeyDown(keyCode, event)
        }

        return super.onKeyDown(keyCode, event)
    }

    private fun isDefaultFragmentShowing(): Boolean {
        return currentFragment?.tag == DEFAULT_TAG
    }

    fun navigateToPhoneLogin() {
        Logger.i("onClickPhone")
        PhoneLoginActivity.start(context)
    }

    fun navigateToAccountLogin() {
        replaceFragment(AccountLoginFragment.newInstance(), ACCOUNT_TAG)
    }

    /**
     * Both retry entries start the same loginWithWechat call.
     */
    fun retryLoading() {
        loginWithWechat()
    }

    fun retryLoginAfterFailure() {
        loginWithWechat()
    }

    /**
     * These callbacks are no-ops; calling them has no effect.
     */
    fun onLoginStart() {}

    fun onLoginMessage(message: String?) {}

    fun onLoginCancel() {}

    fun onLoginComplete() {}

    fun onLoginResult(code: String?, message: String?) {}

    /**
     * Asked by the account login page's hide and show buttons; like the callbacks above, the
     * first commit gives them no behaviour.
     */
    fun onLoginPageHidden() {}

    fun onLoginPageShown() {}

    /** The account login page's QQ entry. */
    fun onRetryLoginStart() {
        loginWithQq()
    }

    /**
     * 一键登录初始化
     */
    private fun startOneKeyLogin() {
        // Re-entry returns at once, so a late availability event cannot reopen the auth page.
        if (shanYanStarted) return
        shanYanStarted = true
        OneKeyLoginManager.getInstance().setAuthThemeConfig(
            ShanYanConfigUtils.buildLoginTheme(this),
            null
        )
        // The first callback handles opening the auth page: code 1000 removes the default fragment
        // and any other code shows it. The second callback handles the login result: code 1000
        // parses the JSON into ShanYanLoginStatus and sends its token to the viewModel; code 1011
        // falls back without a toast; any other code toasts and then falls back.
        OneKeyLoginManager.getInstance().openLoginAuth(
            true,
            { code, result ->
                Logger.i("shanyan getOpenLoginAuthStatus code=$code, result=$result")
                if (code == 1000) {
                    removeDefaultFragment()
                } else {
                    showDefaultLogin()
                }
            },
            { code, result ->
                Logger.d("shanyan getOneKeyLoginStatus code=$code, result=$result")
                when (code) {
                    1000 -> {
                        val shanYanLoginStatus =
                            GsonUtil.fromJson(result, ShanYanLoginStatus::class.java)
                        // 当前号码登录
                        viewModel.oneKeyLogin(shanYanLoginStatus!!.token)
                    }
                    1011 -> {
                        showDefaultLogin()
                    }
                    else -> {
                        showShanYanError(code)
                        showDefaultLogin()
                    }
                }
            }
        )
    }

    fun showShanYanError(code: Int) {
        // Code 1006 gets the mobile-data message; every other code gets the generic failure
        // message.
        val msg = when (code) {
            1006 -> {
                "由于未开启移动3/4G数据，请使用手机验证码登录"
            }
            else -> {
                "一键登录启用失败，请使用手机验证码登录"
            }
        }
        ToastUtils.show(msg)
    }

    override fun setContentViewByDataBinding() {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    fun popBackStack() {
        supportFragmentManager.popBackStack()
    }

    fun showDefaultLogin() {
        replaceFragment(LoginFragment.newInstance(), DEFAULT_TAG)
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered when it does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onShanYanAvailable(event: AvailableEvent?) {

        Logger.i("shanyan receive available")
        if (!shanYanStarted) {
            startOneKeyLogin()
        }
        // Removing it stops the same sticky event from reaching later subscribers or a recreated
        // activity.
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * 关闭当前Activity -> 跳到默认登录界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityDestroy(event: ActivityDestroyEvent) {
        // Only the closing of the one-key activity matters here; other destroyed activities are
        // ignored.
        if (OneKeyLoginChecker.isOneKeyLoginActivity(event.activityName)) {
            navigateToDefaultIfNeeded()
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            return
        }
        navigateToDefaultIfNeeded()
    }

    /**
     * Shows the default login only when no business fragment is present and the one-key activity
     * is not on top, so an open auth page is not covered.
     */
    private fun navigateToDefaultIfNeeded() {
        if (!hasLoginFragment() && !OneKeyLoginChecker.isOneKeyLoginActivityOnTop()) {
            showDefaultLogin()
        }
    }

    /**
     * True when any fragment other than the Glide, RxPermissions or ImmersionBar helpers is
     * attached.
     */
    private fun hasLoginFragment(): Boolean {
        val fragments = supportFragmentManager.fragments
        return fragments.any {
            !isSystemFragment(it)
        }
    }

    companion object {
        const val DEFAULT_TAG = "default"
        const val ACCOUNT_TAG = "account"
        const val PHONE_TAG = "phone"
    }
}
