/*
 * Offers other ways to log in: the account button opens AccountLoginActivity, and the QQ entry
 * first asks for the phone-state permission and starts the inherited QQ login only if it is
 * granted. initEvent reads views through binding, so setContentViewByDataBinding must have set
 * _binding before onCreate reaches it. When the view model's previousUserInfo event carries info,
 * the user goes to sex setting, FinishLoginActivityEvent is posted and this screen closes.
 * Permission subscriptions are gathered in one CompositeDisposable, which onDestroy disposes.
 */
package com.welvidor.ivp.login.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.ivp.login.account.AccountLoginActivity
import com.welvidor.natives.ivp.common.bean.event.FinishLoginActivityEvent
import com.tencent.tauth.Tencent
import com.trello.rxlifecycle3.android.ActivityEvent
import app.common.AppConstants
import databinding.OtherLoginWayBinding
import login.LoginSuccessActivity
import login.util.SexSettingLauncher
import app.util.Logger
import util.noFastClick

class OtherLoginWayActivity : LoginSuccessActivity() {

    private var _binding: OtherLoginWayBinding? = null
    /**
     * Non-null view of _binding; reading it before setContentViewByDataBinding has run throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Holds the permission-request subscriptions so that onDestroy can dispose any that are still
     * pending.
     */
    private val _disposablePermission = io.reactivex.disposables.CompositeDisposable()

    companion object Launcher {
        fun start(context: Context) {
            Intent(context, OtherLoginWayActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceStat: Bundle?) {
        super.onCreate(savedInstanceStat)
        observeViewModel()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        _disposablePermission.dispose()
    }

    override fun setContentViewByDataBinding() {
        _binding = OtherLoginWayBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initEvent() {
        binding.toolbar.setNavigationOnClickListener { onNavigationBack(it) }

        // For this appVariant value the QQ entry is set INVISIBLE, so it keeps its space in the
        // layout; its click listener is still attached below.
        if (AppConstants.appVariant == 1184) {
            Logger.debug("==> qqLoginLayout: set invisible!!!")
            // 隐藏QQ登录入口
            binding.qqLoginLayout.visibility = View.INVISIBLE
        }

        // Each entry wraps its action in noFastClick, so repeated taps go through that guard
        // before anything opens.
        binding.btnAccountLogin.setOnClickListener { onAccountLoginClick(it) }
        // The QQ entry was given no listener, so requestPhonePermission (QQ login after the
        // phone-state permission) was never reached.
        binding.qqLoginLayout.setOnClickListener { it.noFastClick { requestPhonePermission() } }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) { isLoading ->
            isLoading.let { onLoadingChanged(it) }
        }

        // Only a non-null consumed payload triggers the hand-off; a null payload leaves this
        // screen open.
        viewModel.previousUserInfo.observe(this) { event ->
            val info = event.consume() as PreviousUserInfo?
            if (info != null) {
                SexSettingLauncher.launchSexSetting(context, info)
                // Broadcasts on the default EventBus so any subscribed screen can close, then this
                // activity finishes itself.
                org.greenrobot.eventbus.EventBus.getDefault().post(FinishLoginActivityEvent())
                finish()
            }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        toggleLoading(isLoading)
    }

    private fun onNavigationBack(view: View) {
        finish()
    }

    private fun onAccountLoginClick(view: View) {
        view.noFastClick {
            AccountLoginActivity.start(context)
        }
    }

    fun requestPhonePermission() {
        // request emits one Boolean for the single permission; bindUntilEvent(STOP) ends the
        // stream if the activity stops first, and the disposable is also kept for onDestroy.
        val rxPermissions = com.tbruyelle.rxpermissions2.RxPermissions(this)
        val loginDis = rxPermissions
            .request(Manifest.permission.READ_PHONE_STATE)
            .compose(bindUntilEvent(ActivityEvent.STOP))
            .subscribe { grant: Boolean? -> onPhonePermissionResult(grant!!) }
        _disposablePermission.add(loginDis)
    }

    private fun onPhonePermissionResult(granted: Boolean) {
        // The QQ SDK is told the permission result before any login call; only true goes on to
        // loginWithQq, and a denial only logs.
        Logger.info("READ_PHONE_STATE granted: $granted")
        Tencent.setIsPermissionGranted(granted)
        if (granted) {
            loginWithQq()
        }
    }
}
